/*
 * Empty model; the constructor asks the app injector to fill this instance.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.app.IgluApp;

public class MainModel implements MainContract.model {

    public MainModel(Context context) {
        IgluApp.get(context).getInjector().inject(this);
    }

    public interface simpleUi {}

}
