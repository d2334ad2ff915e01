package sk.rentano.slovenskaposta.screens.shipmentDetail.fragments.shipmentDetail;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import java.util.List;
import java.util.Map;

import sk.rentano.slovenskaposta.data.models.Shipment;
import sk.rentano.slovenskaposta.data.models.ParcelChange;
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody;
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode;

/**
 * Shipment detail contract: opens change-time, redelivery, resend, change-day, prolong and map
 * flows, and exposes the shipment as LiveData.
 */
public interface ShipmentDetailView extends BaseView {

    String getShipmentId();

    void openChangeTime(String shipmentId, boolean readOnly, Map<String, String> params);

    /**
     * The boolean parameter is the read-only flag, in the same position as in openChangeTime.
     */
    void openRedelivery(String shipmentId, boolean readOnly, Map<String, String> params);

    void showResendOptions(String shipmentId, List<? extends ParcelChange> shipmentChanges);
    void openResend(String shipmentId, boolean readOnly, String uri, Map<String, String> params);
    void openChangeDay(String shipmentId, boolean readOnly, Map<String, String> params);
    void openProlong(String shipmentId, boolean readOnly, Map<String, String> params);
    public void openMapView(String postOfficeId, boolean withHeading, MapFragmentSubMode subMode);

    void showPendingState();

    void showCustomsProcedure(Shipment shipment, CustomsProcedureResultBody result);

    void showToast(String message);

    /**
     * Returned as LiveData, so observers are notified whenever a new shipment is set.
     */
    MutableLiveData<Shipment> getShipment();

    boolean isOffline();

    void fetchShipment();

    void downloadDocument(String url);


}
