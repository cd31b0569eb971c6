/*
 * Turns touches into world points and a shared input mode that PlayScreen and Hud read through
 * static fields. touchDown stores the start point v1 and may pick line or reset mode, and
 * touchDragged tracks the preview point. touchUp commits a Blockline or a Ball for the current
 * mode, picks ball mode and flags a reset. Placement only happens while Hud.linehakki or
 * Hud.tophakki is positive.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.bradetia.game.Ball.Ball;
import com.bradetia.game.Ball.BallSpec;
import com.bradetia.game.Ball.BlockLineCreate;
import com.bradetia.game.Ball.Blockline;
import com.bradetia.game.Ball.BlocklineSpec;
import com.bradetia.game.BradeTia;

import java.util.Stack;

public class InputProc implements InputProcessor {

    /**
     * Static so PlayScreen can reach these stacks; each new InputProc replaces all of them, so
     * references taken earlier keep the old stacks.
     */
    public static Stack<Blockline> blocks;
    public static BlocklineSpec blocklineSpec;
    public static Stack<Ball> balls;
    public static Stack<BlockLineCreate> blockLineCreates;
    private BradeTia bradeTia;
    public  Vector3 touch;
    public static  Vector2 v1;
    public static BallSpec ballSpec;
    public static Vector2 ballspectouch;
    public static int ballspecdown=0;
    private Vector3 touchspec;
    /**
     * 0 none, 1 ball placement, 2 line drawing, 3 reset request.
     */
    public static int balllinechoose=0;
    public static Vector2 linespectouch;
    private float dist;


    public InputProc(BradeTia bradeTia) {
        this.bradeTia = bradeTia;
        blocks=new Stack<Blockline>();
        balls=new Stack<Ball>();
        touch=new Vector3();
        v1=new Vector2();
        ballSpec =new BallSpec();
        ballspectouch=new Vector2();
        touchspec=new Vector3();
        linespectouch=new Vector2();
        blocklineSpec=new BlocklineSpec();
        blockLineCreates=new Stack<BlockLineCreate>();
        balllinechoose=0;
        System.out.println("input");
    }

    @Override
    public boolean keyDown(int keycode) {

        switch (keycode){
            case Input.Keys.DEL:
                bradeTia.add(bradeTia.maps);


        }


        return false;
    }




    @Override
    public boolean keyUp(int keycode) {
        // Any key release leaves the current mode.
        balllinechoose = 0;
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }




    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        bradeTia.playScreen.viewport.unproject(touch.set(screenX,screenY,0));
        v1.set(touch.x, touch.y);

        // The middle third of the screen (integer division, so 600 px gives 200 to 400) at world y
        // 4.3 to 4.8 selects line mode on touch down, so the drag that follows draws a line.
        if (screenX >=bradeTia.playScreen.viewport.getScreenWidth()/6*2 && screenX <=bradeTia.playScreen.viewport.getScreenWidth()/6*4 && touch.y>4.3f && touch.y<4.8f) {
        balllinechoose=2;
        Hud.update();
        }

        if (screenX >=bradeTia.playScreen.viewport.getScreenWidth()/6*4 && screenX <=bradeTia.playScreen.viewport.getScreenWidth() && touch.y>4.63f && touch.y<4.8f) {
            balllinechoose=3;

        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        bradeTia.playScreen.viewport.unproject(touch.set(screenX, screenY, 0));

        ballspecdown=0;



                if (v1 != null) {
                    // A start at (1,1) and an end at (1.3,1.4) give 0.5, past the 0.2 threshold,
                    // while a plain tap stays below it, so the tap that selects line mode creates
                    // no line.
                    dist = (float) Math.sqrt((float) Math.pow(v1.x - touch.x, 2) + (float) Math.pow(v1.y - touch.y, 2));
                    if (Hud.linehakki > 0) {
                        if (balllinechoose==2)
                        if (dist > 0.2f) {
                            blocks.add(new Blockline(new Vector2(v1), new Vector2(touch.x, touch.y)));
                            Hud.update();
                        }

                    }
                }


        // The ball is placed before the ball button is checked, so the tap that switches into ball
        // mode drops no ball on the button.
        if (Hud.tophakki>0)
        if (balllinechoose==1) {
            balls.add(new Ball(new Vector2(touch.x,touch.y)));
            Hud.update();
        }


        if (screenX >=0 && screenX <=bradeTia.playScreen.viewport.getScreenWidth()/6 && touch.y>4.3f && touch.y<4.8f) {
            balllinechoose=1;
            Hud.update();
        }

        if (balllinechoose==3)
            bradeTia.playScreen.reset=true;

        // Re-arms the flag that WorldContactListener clears on a block line's first contact.
        WorldContactListener.blocklinecontrol=true;



        return false;
    }


    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {



        // Uses touchspec rather than touch, so drags don't disturb the vector that touchDown and
        // touchUp share.
        bradeTia.playScreen.viewport.unproject(touchspec.set(screenX,screenY,0));

        ballspectouch.set(touchspec.x,touchspec.y);
        linespectouch.set(touchspec.x,touchspec.y);

        ballspecdown=1;


        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

}
