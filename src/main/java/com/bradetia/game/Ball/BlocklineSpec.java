/*
 * Draws a preview line between two points with the shared shape renderer, without any physics
 * body.
 */
package com.bradetia.game.Ball;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.bradetia.game.BradeTia;

public class BlocklineSpec {
    public BlocklineSpec() {

    }
    public void create(Vector2 v1, Vector2 v2) {
        BradeTia.shapeRenderer.setProjectionMatrix(BradeTia.playScreen.getCamera().combined);
        BradeTia.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        BradeTia.shapeRenderer.setColor(88, 20, 20, 1);
        // The preview is 0.05 thick, wider than the 0.02 line BlockLineCreate draws.
        BradeTia.shapeRenderer.rectLine(v1.x, v1.y, v2.x, v2.y, 0.05f);
        BradeTia.shapeRenderer.end();
    }
}
