/*
 * Groups the menu screen's contracts: an empty model, a view the presenter drives, and the
 * presenter type tied to that view.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Intent;

public interface MainContract {

    /**
     * Declares no methods, so any class can act as the model.
     */
    interface model {}

    interface view {

        void setSelectedTitle(String title);

        /**
         * Takes the Intent to launch once an ad step is done.
         */
        void startIntentAfterAd(Intent intent);

        void showRoofsDialog();

        void showFundamsDialog();

        void showWallsDialog();

        void showTrialglesDialog();

        void showVolumesDialog();

        void showEarthsDialog();

        void showLumbersDialog();

        void showMaterialsDialog();

        void showMetArmatureDialog();

        void showMetKvadratDialog();

        void showMetTubeDialog();

        void showMetListDialog();

        void showMetBulkDialog();

        void showMetCornDialog();

        void showMetProvolokDialog();

        void showMetProfileTubeDialog();

        void showMetShvelDialog();

        void showOthersDialog();

    }

    /**
     * Fixes the generic presenter's view type to this view interface.
     */
    interface mainContractPresenter extends MainContractPresenter<view> {}

}
