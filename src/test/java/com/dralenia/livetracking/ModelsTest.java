/*
 * Checks that the API models give back what went in. Most objects are built from a JSONObject,
 * written with toJsonObject, turned to text, parsed and built again before their values are
 * compared. Further tests cover Gson-built objects whose nested fields stay null, Parcel round
 * trips through each CREATOR, Driver's CarNumber key, and Order.getLeaveLocationString reading
 * titles from the DeliveryQuestionnaire singleton. Robolectric runs it because JSONObject and
 * Parcel are Android framework classes.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire;
import com.dralenia.livetracking.Models.Api.AreaObj;
import com.dralenia.livetracking.Models.Api.CartObj;
import com.dralenia.livetracking.Models.Api.DeliveryAddress;
import com.dralenia.livetracking.Models.Api.Driver;
import com.dralenia.livetracking.Models.Api.LoginResult;
import com.dralenia.livetracking.Models.Api.Ops;
import com.dralenia.livetracking.Models.Api.Order;
import com.dralenia.livetracking.Models.Api.Product;
import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.Step;
import com.dralenia.livetracking.Models.Api.UserObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the API models: their JSON and Parcel forms give back what went in. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Parses the literal test JSON; a malformed literal fails the test with the parser's
     * exception.
     */
    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    /** Written out as text and read back, as when the object is stored or sent. */
    private static JSONObject again(JSONObject written) throws Exception {
        // Going through the text form means every nested value must itself be valid JSON to come
        // back as a value of the same kind.
        return new JSONObject(written.toString());
    }

    @Test
    public void jsonFormsKeepNestedValuesAndEveryKeyAfterAMissingPrice() throws Exception {
        // One sub-area is nested; after the round trip the first sub-area must still be named Pier
        // and Type must still be 4.
        AreaObj area = new AreaObj(json("{\"Id\":1,\"Name\":\"Harbour\","
                + "\"SubAreas\":[{\"Id\":2,\"Name\":\"Pier\"}],\"Type\":4}"));
        AreaObj areaBack = new AreaObj(again(area.toJsonObject()));
        assertEquals("Pier", areaBack.getSubAreas().get(0).getName());
        assertEquals(4, areaBack.getType());

        DeliveryAddress address = new DeliveryAddress(
                json("{\"Lat\":\"29.3339\",\"Lng\":\"48.0762\",\"ZipCode\":\"13045\"}"));
        DeliveryAddress addressBack = new DeliveryAddress(again(address.toJsonObject()));
        assertEquals("29.3339", addressBack.getLat());
        assertEquals("48.0762", addressBack.getLng());
        assertEquals("13045", addressBack.getZipCode());

        // Single-key objects check that a lone field survives the write.
        assertEquals(2, new CartObj(json("{\"Qty\":2}")).toJsonObject().getInt("Qty"));
        assertEquals(7, new Order(json("{\"UserID\":7}")).toJsonObject().getInt("UserID"));

        // The checks read the nested category name, the discount and the second entry of the
        // selection array from the rewritten form.
        Product product = new Product(json("{\"CategoryObj\":{\"Name\":\"Roses\"},\"Cost\":9,"
                + "\"DiscountPrice\":2.5,\"ListOfSelections\":[\"red\",\"white\"],\"Price\":12}"));
        JSONObject productBack = again(product.toJsonObject());
        assertEquals("Roses", productBack.getJSONObject("CategoryObj").getString("Name"));
        assertEquals(2.5, productBack.getDouble("DiscountPrice"), 0);
        assertEquals("white", productBack.getJSONArray("ListOfSelections").getString(1));

        Ops ops = new Ops(json("{\"USDExchangeRate\":3.25}"));
        // The rate is compared with zero tolerance, so it must come back as the same double.
        assertEquals(3.25, new Ops(again(ops.toJsonObject())).getUSDExchangeRate(), 0);
    }

    /** Gson, the no-arg constructors and a null JSONObject leave nested objects null. */
    @Test
    public void absentNestedObjectsAreLeftOutOfTheJson() {
        // Gson skips the JSONObject constructors, so every field the JSON lacks, nested objects
        // included, is null; toJsonObject must still succeed and keep the given key.
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"UserIP\":\"10.0.0.1\"}", Order.class).toJsonObject()
                .has("UserIP"));
        assertTrue(gson.fromJson("{\"CountryID\":3}", UserObj.class).toJsonObject()
                .has("CountryID"));
        assertTrue(gson.fromJson("{\"Vat\":5}", Ops.class).toJsonObject().has("Vat"));
        // The no-arg constructor and a null JSONObject are two more ways of reaching those null
        // fields.
        assertTrue(new DeliveryAddress().toJsonObject().has("UserID"));
        assertTrue(new LoginResult(null).toJsonObject().has("totalItems"));
    }

    @Test
    public void parcelFormsGiveBackWhatWentIn() throws Exception {
        Order order = new Order();
        order.setDeliveryCost(2.5);
        order.setDiscount(1.5);
        // A one-step list with id 6 checks that the nested list is written and read.
        order.setSteps(new ArrayList<>(Arrays.asList(new Step(json("{\"id\":6}")))));
        order.setMapUUID("ord-9001-a1b2c3");
        Order orderBack = Order.CREATOR.createFromParcel(parcelled(order));
        assertEquals(2.5, orderBack.getDeliveryCost(), 0);
        assertEquals(1.5, orderBack.getDiscount(), 0);
        assertEquals(6, orderBack.getSteps().get(0).getId());
        assertEquals("ord-9001-a1b2c3", orderBack.getMapUUID());

        AreaObj area = new AreaObj();
        area.setZone(3);
        assertEquals(3, AreaObj.CREATOR.createFromParcel(parcelled(area)).getZone());
    }

    /**
     * The parcel is rewound to position 0 so CREATOR reads from the start; without it the read
     * would begin where writing ended.
     */
    private static Parcel parcelled(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void driverCarNumberIsReadUnderItsCapitalizedKey() {
        // The key is capitalized, and reading it back under the same key through toJsonObject
        // checks both directions.
        Driver driver = new Gson().fromJson("{\"CarNumber\":\"K-1234\"}", Driver.class);
        assertEquals("K-1234", driver.toJsonObject().optString("CarNumber"));
    }

    @Test
    public void leaveLocationNamesTheQuestionnaireWithThatId() {
        // The questionnaire singleton is process-wide state. Leave location 2 must select the
        // entry whose id is 2 (Guard), not index 2, which would be Neighbour.
        DeliveryQuestionnaire.getInstance().setQuestionnaires(new Gson().fromJson(
                "[{\"id\":1,\"title\":\"Front door\"},{\"id\":2,\"title\":\"Guard\"},"
                        + "{\"id\":3,\"title\":\"Neighbour\"}]",
                new TypeToken<ArrayList<Questionnaire>>() { }.getType()));
        Order order = new Order();
        order.setLeaveLocation(2);
        assertEquals("Guard", order.getLeaveLocationString());
    }
}
