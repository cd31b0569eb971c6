/*
 * Builds a fixed table of twenty levels, each a MapControl holding a line allowance, a ball
 * allowance and a camera x offset. call(i) starts level i by pushing that entry. Offsets grow by
 * cameraposisyon * 2 = 3.2 per index, so level n's camera sits 3.2 * n to the right of the
 * default.
 */
package com.bradetia.game.MainMenu;

import com.badlogic.gdx.utils.Array;
import com.bradetia.game.BradeTia;

public class CreateMap {
    public Array<MapControl> mapControls;
    /**
     * Doubled to 3.2 per level step; for example, index 5 gets 1.6 * 2 * 5 = 16.
     */
    public float cameraposisyon = 1.6f;
    public CreateMap(BradeTia bradeTia) {
        mapControls = new Array<MapControl>();
        // The argument order is lines, then balls, then offset; level 0 allows 2 lines and 1 ball
        // with no camera shift.
        mapControls.add(new MapControl(bradeTia, 2,1, 0 * 2 ));
        mapControls.add(new MapControl(bradeTia, 1,2, cameraposisyon * 2 ));
        mapControls.add(new MapControl(bradeTia, 1,1, cameraposisyon * 2 *2));
        mapControls.add(new MapControl(bradeTia, 1,1, cameraposisyon * 2 *3 ));
        mapControls.add(new MapControl(bradeTia, 2,1, cameraposisyon * 2 *4));
        mapControls.add(new MapControl(bradeTia, 1,2,cameraposisyon * 2 *5 ));

        // A line allowance of 0 leaves the player with no lines for this level.
        mapControls.add(new MapControl(bradeTia, 0,2,cameraposisyon * 2 *6));
        mapControls.add(new MapControl(bradeTia, 0,1,cameraposisyon * 2 * 7));
        mapControls.add(new MapControl(bradeTia, 1,2,cameraposisyon * 2 * 8));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 9));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 10));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 11));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 12));
        mapControls.add(new MapControl(bradeTia, 2,1,cameraposisyon * 2 * 13));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 14));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 15));
        mapControls.add(new MapControl(bradeTia, 2,1,cameraposisyon * 2 * 16));
        mapControls.add(new MapControl(bradeTia, 1,1,cameraposisyon * 2 * 17));
        mapControls.add(new MapControl(bradeTia, 0,2,cameraposisyon * 2 * 18));
        mapControls.add(new MapControl(bradeTia, 0,2,cameraposisyon * 2 * 19));




    }
    /**
     * The index is zero-based, from 0 to 19; libGDX Array.get throws for an index at or past the
     * size.
     */
    public void call(int get) {
        mapControls.get(get).push();
    }
}
