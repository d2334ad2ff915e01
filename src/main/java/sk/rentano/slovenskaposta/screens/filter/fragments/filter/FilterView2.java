/*
 * Contract for a view that both reads and replaces its current array of Filter models.
 */
package sk.rentano.slovenskaposta.screens.filter.fragments.filter;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Filter;

public interface FilterView2 extends BaseView {
    Filter[] getFilters();
    void setFilters(Filter[] filters);
}
