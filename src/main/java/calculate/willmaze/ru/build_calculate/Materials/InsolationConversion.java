/*
 * Unit helpers for the insulation wall screen: convert() multiplies by 1000 for index 1 or by 10
 * for index 2, and matLength() divides by 100 for index 2 or by 1000 for index 3; any other index
 * returns the value unchanged.
 */
package calculate.willmaze.ru.build_calculate.Materials;

public class InsolationConversion {

    private InsolationWall view;
    private calcTasks listener;

    public InsolationConversion(InsolationWall view) {
        this.view = view;
        this.listener = view;
    }

    public float convert(float f, int index){

        switch (index) {
            case 1:
                //m
                f = f*1000.f;
                break;
            case 2:
                //cm
                f = f*10.f;
                break;
        }
        return f;
    }

    public Float matLength(float f, int index){

        switch (index) {
            case 2:
                f = f / 100f;
                break;
            case 3:
                f = f / 1000f;
                break;
        }
        return f;
    }

    public interface calcTasks {
        public void solve();
    }

}
