/*
 * Callbacks the goods type screen needs: the shared customs procedure LiveData it reads and posts
 * to, confirming the choice and going back.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureGoodsType;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;

public interface CustomsProcedureGoodsTypeView extends BaseView {
    void confirmGoodsType();

    MutableLiveData<CustomsProcedure> getCustomsProcedure();

    void goBack();
}
