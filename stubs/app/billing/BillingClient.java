/*
 * Stand-in for the Play Billing facade: no store is reached. It connects (and reports the owned
 * purchases, none), answers every purchase query with no purchase, a purchase launch with a user cancel, and each acknowledgement query
 * with "not owned". Only a test's own call (addTestPurchase, failTestQueries) changes that.
 */
package app.billing;

import android.app.Activity;

import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;
import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.BillingListener;
import listener.ResultCallback;
import model.ProductItem;
import model.ProductQuery;
import model.Purchase;

public class BillingClient {
    private final List<BillingListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ProductItem> products = new ArrayList<>();
    private final List<Purchase> testPurchases = new ArrayList<>();
    private final List<String> failingTypes = new ArrayList<>();

    public void addListener(BillingListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(BillingListener listener) {
        listeners.remove(listener);
    }

    public void addProduct(ProductItem product) {
        products.add(product);
    }

    public void connect(Activity activity) {
        for (BillingListener listener : listeners) {
            listener.onConnected(new BillingEasyResult(State.SUCCESS));
            listener.onPurchases(new BillingEasyResult(State.SUCCESS), new ArrayList<>(testPurchases));
        }
    }

    public void disconnect(Activity activity) {
        for (BillingListener listener : listeners) listener.onDisconnected();
    }

    public void queryPurchases(String productType, ResultCallback<List<Purchase>> callback) {
        if (callback == null) return;
        if (failingTypes.contains(productType)) {
            callback.onResult(new BillingEasyResult(State.ERROR_OTHER), new ArrayList<>());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (productType.equals(purchase.getProductItems().get(0).getType())) owned.add(purchase);
        }
        callback.onResult(new BillingEasyResult(State.SUCCESS), owned);
    }

    /** The store's sheet is not there: the user cancels. */
    public void launchPurchase(Activity activity, ProductQuery query) {
        for (BillingListener listener : listeners) {
            listener.onPurchases(new BillingEasyResult(State.ERROR_USER_CANCEL), new ArrayList<>());
        }
    }

    public void queryInAppPurchase(String productCode, ResultCallback<Boolean> callback) {
        for (BillingListener listener : listeners) listener.onInAppQueried(new BillingEasyResult(State.ERROR_NOT_OWNED), productCode);
        if (callback != null) callback.onResult(new BillingEasyResult(State.ERROR_NOT_OWNED), false);
    }

    public void querySubscription(String productCode, ResultCallback<Boolean> callback) {
        for (BillingListener listener : listeners) listener.onSubscriptionQueried(new BillingEasyResult(State.ERROR_NOT_OWNED), productCode);
        if (callback != null) callback.onResult(new BillingEasyResult(State.ERROR_NOT_OWNED), false);
    }

    /** For tests only: the store reports this product of this type as bought. */
    public void addTestPurchase(String productType, String productCode) {
        ProductItem product = new ProductItem();
        product.setType(productType);
        product.setCode(productCode);
        testPurchases.add(new Purchase(product, "test-" + productCode, true, true));
    }

    /** For tests only: purchase queries of this type fail. */
    public void failTestQueries(String productType) {
        failingTypes.add(productType);
    }
}
