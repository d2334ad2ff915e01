package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaGoodsType;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.IxlaZa;

public interface IxlaZaGoodsTypeView extends BaseView {
    void confirmGoodsType();

    /**
     * Shared live data holding the procedure whose goods type is being confirmed.
     */
    MutableLiveData<IxlaZa> getIxlaZa();

    void goBack();
}
