/*
 * Wraps a single PubNub client that publishes location messages and joins or leaves channels.
 * initPubNub builds the client once. The subscribe, unsubscribe and channel-removal methods
 * dereference mPubNub directly, so initPubNub must run before them; publish instead starts the
 * client itself. The channel list stored in UserSettings is shared state: subscribeChannel,
 * unsubscribe() and publish read it, and the single-channel unsubscribe methods remove entries
 * from it.
 */
package com.dralenia.livetracking.Models;

import android.content.Context;
import android.util.Log;

import com.dralenia.livetracking.Core.Utilities.AppSettings;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.models.consumer.PNPublishResult;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.ArrayList;
import java.util.List;

public class PubNubManager {
    private static final String PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY";
    private static final String SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY";
    private static  String CHANNEL_NAME = "maps-channel";
    private static  String DRIVER_CHANNEL_NAME = "maps-channel";
    private PubNub mPubNub;
    Context context;


    public PubNubManager(Context context)
    {
        this.context=context;
    }

    public final void initPubNub() {
        PNConfiguration pnConfiguration = new PNConfiguration();
        pnConfiguration.setPublishKey(PUBLISH_KEY);
        pnConfiguration.setSubscribeKey(SUBSCRIBE_KEY);
        pnConfiguration.setSecure(true);
        // A configured origin replaces the default host and turns TLS off; without one,
        // connections are secure.
        if (AppSettings.pubNubOrigin != null) {
            pnConfiguration.setOrigin(AppSettings.pubNubOrigin);
            pnConfiguration.setSecure(false);
        }

        // The concatenation turns whatever the driver's map UUID is into text for the client's
        // uuid.
        String	uuid=""+ UserSettings.getDriverObj(context).getMapUUID();

        pnConfiguration.setUuid(uuid);

        // Once built, the client keeps its first configuration; a later call builds a new config
        // object and then discards it.
        if (mPubNub == null) {
            mPubNub = new PubNub(pnConfiguration);
            mPubNub.addListener(new SubscribeCallback() {
                @Override
                public void status(PubNub pubnub, PNStatus status) {

                }

                @Override
                public void message(PubNub pubnub, PNMessageResult message) {

                }

                @Override
                public void presence(PubNub pubnub, PNPresenceEventResult presence) {

                }
            });

        }
    }



    public void subscribeChannel() {
        List<String> channelslist = getChannels();
        // The stored channels are left and then joined again; with nothing stored, both calls get
        // an empty list.
        mPubNub.unsubscribe().channels(channelslist).execute();
        mPubNub.subscribe().channels(channelslist).execute();

    }

    /**
     * The channel is joined but not added to the stored list, so publish does not send to it and
     * subscribeChannel does not rejoin it.
     */
    public void  subscribeDriverChannel(String channel)
    {
        List<String> channelslist = new ArrayList<>();
        channelslist.add(channel);
        mPubNub.subscribe().channels(channelslist).execute();
    }

    private List<String> getChannels() {
        List<String> channelsList = new ArrayList<>();

        // Falls back to an empty list when nothing is stored.
        if (UserSettings.getChannels() != null) {
            channelsList = UserSettings.getChannels();
        }

        return channelsList;
    }


    /**
     * When the client does not exist yet, this call only initialises it and the message is
     * dropped; the next call sends.
     */
    public void publish(final PMessage pMessage) {
        if (mPubNub == null) {
            initPubNub();
            return;
        }
        if(getChannels().size() > 0) {

            for (final String channel : getChannels()) {

                // Sends one asynchronous publish per stored channel; the final channel variable
                // lets the callback name the channel it logs.
                mPubNub.publish().message(pMessage)
                        .channel(channel)
                        .async(new PNCallback<PNPublishResult>() {
                            @Override
                            public void onResponse(PNPublishResult result, PNStatus status) {
                                if (status.isError()) {
                                    Log.d("PushError**:",
                                            "Channel: " + channel + " " + status.getErrorData().getInformation());
                                } else {
                                    Log.e("mPubNubMessageLoc**","Channel: " + channel + " " + pMessage.getLat()+" Longi..." + pMessage.getLng());
                                }
                            }
                        });
            }
        }
    }



    public void setChannelName(String channelName)
    {
        CHANNEL_NAME = channelName;
    }
    public void setDriverchannelName(String channelName)
    {
        DRIVER_CHANNEL_NAME = channelName;
    }


    /**
     * Leaves every stored channel but keeps them stored, so subscribeChannel can rejoin them
     * later.
     */
    public void unsubscribe() {
        List<String> channelsList = getChannels();
        mPubNub.unsubscribe().channels(channelsList).execute();
    }
    /**
     * Leaves one channel and also deletes it from the stored list.
     */
    public void unsubscribe( String channelName) {

        ArrayList<String> channelslist = new ArrayList<>();
        channelslist.add(channelName);
        mPubNub.unsubscribe().channels(channelslist).execute();
        removeChannel(channelName);

    }

    /**
     * Same steps as unsubscribe(String).
     */
    public void unsubscribeDriverChannel(String channelName) {

        ArrayList<String> channelslist = new ArrayList<>();
        channelslist.add(channelName);
        mPubNub.unsubscribe().channels(channelslist).execute();
        removeChannel(channelName);
    }

    /**
     * Removes every entry equal to channelName and saves the list back. With ["a","b","b","c"] and
     * "b", the step back after each removal rechecks index 1, leaving ["a","c"]. A null or empty
     * stored list is not saved.
     */
    private void removeChannel(String channelName)
    {
        if (UserSettings.getChannels() != null) {
            ArrayList<String> channelslist = UserSettings.getChannels();
            if(channelslist.size()>0)
            {
                for(int i=0;i<channelslist.size();i++)
                {
                    if(channelslist.get(i).equals(channelName))
                    {

                        channelslist.remove(i);
                        // The next channel has moved into this index, so it is checked next.
                        i--;
                    }
                }
                UserSettings.setPubnubChannels(channelslist);
            }

        }
    }


}
