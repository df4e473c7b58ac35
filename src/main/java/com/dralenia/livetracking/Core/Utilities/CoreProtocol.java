/*
 * Holds the single shared relay through which one screen registers a listener and another pushes a
 * value to it. Registration with setPassOrderId or setPassId must come before passOrderId or
 * passId, because a value sent while no listener is registered is dropped and is not kept for a
 * later one. A registered listener stays referenced by the shared instance until it is replaced.
 */
package com.dralenia.livetracking.Core.Utilities;

/**
 * One shared instance that hands values from one screen to another: the add-order sheet and the
 * scanner pass an order id to the registered PassOrderId, and the cancel sheet passes a reason id
 * to the listener registered with setPassId. Only the last registration of each kind is kept.
 */
public class CoreProtocol {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CoreProtocol instance = new CoreProtocol();

    private PassOrderId passOrderId;
    private PassValue passIdListener;

    private CoreProtocol() {
    }

    public static CoreProtocol getInstance() {
        return instance;
    }

    public interface PassOrderId {
        void OnPassOrderId(String orderId);
    }

    public interface PassId<T> {
        void OnPassId(int id);
    }

    /**
     * Receives the value handed on through passId.
     */
    public interface PassValue {
        void onPass(Object value);
    }

    public void setPassOrderId(PassOrderId passOrderId) {
        this.passOrderId = passOrderId;
    }

    public void setPassId(PassValue passIdListener) {
        this.passIdListener = passIdListener;
    }

    /**
     * Does nothing when no screen has registered with setPassOrderId.
     */
    public void passOrderId(String orderId) {
        if (passOrderId != null) {
            passOrderId.OnPassOrderId(orderId);
        }
    }

    /**
     * Does nothing when no screen has registered with setPassId.
     */
    public void passId(Object value) {
        if (passIdListener != null) {
            passIdListener.onPass(value);
        }
    }
}
