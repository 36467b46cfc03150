/*
 * Presenter that passes a selected title on to its view if one is set. The model is injected, and
 * the constructor also asks the app injector to fill this instance.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.app.IgluApp;

import javax.inject.Inject;

public class MainPresenter implements MainContract.mainContractPresenter{

    @Inject
    MainContract.model model;
    MainContract.view view;

    @Inject
    public MainPresenter(Context context) {
        IgluApp.get(context).getInjector().inject(this);
    }

    @Override
    public void setSelectedTitle(String title) {
        // With no view attached, the title is dropped without error.
        if (view!=null) {
            view.setSelectedTitle(title);
        }
    }

}
