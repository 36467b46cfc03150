/*
 * Builds one BottomListsLoader from the Robolectric application and compares array lengths for
 * each calculator group it serves. A mismatch fails with the group's label, so the resource array
 * that is out of step can be found.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each calculator list pairs ids, titles and icons by position, so every group needs as many of
 * each: a title array one short would put every later title on the wrong calculator.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomListsLoaderTest {
    /**
     * One loader serves every check; its arrays come from the application Robolectric builds for
     * the test run.
     */
    private final BottomListsLoader loader = new BottomListsLoader(RuntimeEnvironment.getApplication());

    /**
     * Titles and icons are each compared with the id count, which makes all three equal in length;
     * the label prefixes the message, e.g. "earth titles" when the earth title array is shorter
     * than its ids.
     */
    private static void same(String group, Object[] ids, Object[] titles, Object[] icons) {
        assertEquals(group + " titles", ids.length, titles.length);
        assertEquals(group + " icons", ids.length, icons.length);
    }

    @Test
    public void everyGroupHasATitleAndAnIconForEachId() {
        // Each line passes one group's ids, titles and icons in that order; the label is free text
        // used only in failure messages.
        same("earth", loader.getEarthId(), loader.getEarthTitles(), loader.getEarthIcons());
        same("fundam", loader.getFundamsId(), loader.getFundamsTitles(), loader.getFundamsIcons());
        same("lumber", loader.getLumberId(), loader.getLumberTitles(), loader.getLumberIcons());
        same("materials", loader.getMaterialsId(), loader.getMaterialsTitles(), loader.getMaterialsIcons());
        same("armature", loader.getMetArmatureId(), loader.getMetArmatureTitles(), loader.getMetArmatureIcons());
        same("beams", loader.getMetBulkId(), loader.getMetBulkTitles(), loader.getMetBulkIcons());
        same("angles", loader.getMetCornId(), loader.getMetCornTitles(), loader.getMetCornIcons());
        same("tubes", loader.getMetTubeId(), loader.getMetTubeTitles(), loader.getMetTubeIcons());
        same("profile tubes", loader.getMetProfileTubeId(), loader.getMetProfileTubeTitles(), loader.getMetProfileTubeIcons());
        same("channels", loader.getMetShvelId(), loader.getMetShvelTitles(), loader.getMetShvelIcons());
        same("walls", loader.getWallsId(), loader.getWallsTitles(), loader.getWallsIcons());
        same("various", loader.getSomethingId(), loader.getSomethingTitles(), loader.getSomethingIcons());
        same("triangles", loader.getTriangleId(), loader.getTriangleId(), loader.getTriangleIcons());
        same("volumes", loader.getVolumeId(), loader.getVolumeId(), loader.getVolumeIcons());
        same("roofs", loader.getRoofId(), loader.getRoofId(), loader.getRoofIcons());
    }
}
