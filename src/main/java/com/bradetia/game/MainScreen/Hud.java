/*
 * Builds and refreshes a heads-up display on a scene2d Stage that shares BradeTia.spriteBatch,
 * showing ball and line counts, a RETRY label and an optional FPS readout. Most state is static,
 * so other code changes tophakki, linehakki, FPS, fpscontrol and InputProc.balllinechoose, then
 * calls update to copy them into the labels and animate the pulse through alert. The labels are
 * assigned only in the constructor, so update must not run before a Hud exists.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.BradeTia;

public class Hud implements Disposable {
    public static Integer linehakki = 12;
    public static Integer tophakki = 12;
    public Stage stage;
    private Viewport viewport;
    private Label blankLabel;
    private static Label ballCountLabel;
    private static Label retryLabel;
    private static Label lineCountLabel;
    private static Label lineLabel;
    private static Label ballLabel;
    private static Label Fpslabel;
    private static Label FPSsayac;
    public static Integer FPS;
    public static float alert;
    private static float choose = 0;
    private static boolean bolchoose = true;
    public static boolean fpscontrol = false;
    private static boolean lock = true;

    public Hud() {
        FPS = 60;
        viewport = new FitViewport(PlayScreen.VIRTUAL_WIDTH, PlayScreen.VIRTUAL_HEIGHT, new OrthographicCamera());
        stage = new Stage(viewport, BradeTia.spriteBatch);
        Table table = new Table();
        table.top();
        table.setFillParent(true);
        // Each label gets its own BitmapFont, which dispose releases one by one.
        blankLabel = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        ballCountLabel = new Label(String.format("%01d", tophakki), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        retryLabel = new Label("RETRY", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        lineCountLabel = new Label(String.format("%01d", linehakki), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        lineLabel = new Label( "Line", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        ballLabel = new Label("Ball", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        Fpslabel = new Label("FPS", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        FPSsayac = new Label(String.format("%01d", FPS), new Label.LabelStyle(new BitmapFont(), Color.WHITE));

        // The table has three columns: headers Ball, Line and RETRY; then the two counts and a
        // blank cell; then FPS and its value in the first column on two more rows.
        table.add(ballLabel).expandX().padTop(0);
        table.add(lineLabel).expandX().padTop(0);
        table.add(retryLabel).expandX().padTop(0);
        table.row();
        table.add(ballCountLabel).expandX().padTop(0);
        table.add(lineCountLabel).expandX().padTop(0);
        table.add(blankLabel).expandX().padTop(0);
        table.row();
        table.add(Fpslabel).expandX().padTop(5);
        table.row();
        table.add(FPSsayac).expandX().padTop(0);


        stage.addActor(table);
    }




    public static void update(){

        ballCountLabel.setText(String.format("%01d", tophakki));
        lineCountLabel.setText(String . format ("%01d", linehakki));
        if (fpscontrol){
            FPSsayac.setVisible(true);
            Fpslabel.setVisible(true);
            // The colour bands are white for 50 and above, orange for 30 to 49, and red below 30.
            if (FPS >= 50) {
                Fpslabel.setColor(Color.WHITE);
                FPSsayac.setColor(Color.WHITE);
            }
            if (FPS >= 30 && FPS <  50) {
                Fpslabel.setColor(Color.ORANGE);
                FPSsayac.setColor(Color.ORANGE);
            }
            if (FPS < 30){
                Fpslabel.setColor(Color.RED);
                FPSsayac.setColor(Color.RED);
            }
            FPSsayac.setText(String . format ("%01d", FPS));
        } else {
            FPSsayac.setVisible(false);
            Fpslabel.setVisible(false);
        }

        // A value of 1 highlights the ball pair and 2 the line pair. Any other value makes all
        // four labels pulse, with alert as alpha and alert + 0.1 as font scale, so the text never
        // shrinks to nothing.
        if (InputProc.balllinechoose == 1){
            ballCountLabel.setColor(Color.ORANGE);
            ballLabel.setColor(Color.ORANGE);
            lineLabel.setColor(Color.WHITE);
            lineCountLabel.setColor(Color.WHITE);
        } else if (InputProc.balllinechoose == 2){
            ballCountLabel.setColor(Color.WHITE);
            ballLabel.setColor(Color.WHITE);
            lineLabel.setColor(Color.ORANGE);
            lineCountLabel.setColor(Color.ORANGE);
        }
        else {
            ballCountLabel.setColor(1,1,1, alert);
            ballLabel.setColor(1,1,1, alert);
            lineLabel.setColor(1,1,1, alert);
            lineCountLabel.setColor(1,1,1, alert);
            ballLabel.setFontScale(alert + 0.1f);
            lineLabel.setFontScale(alert + 0.1f);
            lineCountLabel.setFontScale(alert + 0.1f);
            ballCountLabel.setFontScale(alert + 0.1f);
        }
        // Resets the font scale to 1 once a pair is selected, because the pulse branch would
        // otherwise leave its last scale in place.
        if (InputProc.balllinechoose == 1 || InputProc.balllinechoose == 2){
            ballLabel.setFontScale(1f);
            lineLabel.setFontScale(1f);
            lineCountLabel.setFontScale(1f);
            ballCountLabel.setFontScale(1f);

        }

        alertime();
    }

    /**
     * Produces a triangle wave: alert climbs by 0.05 per call until it reaches 1, then falls by
     * 0.05 until it reaches 0. From 0 it takes about 20 calls to peak, and float rounding can
     * carry it one step past either end.
     */
    public static void alertime(){
        if (alert >= 1) {
            lock = false;
        }
        else if (alert <= 0){
            lock = true;
        }

        if (lock){
            alert += 0.05f;
        } else if (!lock){
            alert -= 0.05f;
        }
    }


    @Override
    public void dispose() {
        stage.dispose();
        // blankLabel is included because it owns a font too; each font is disposed once, since no
        // two labels share one.
        for (Label label : new Label[]{blankLabel, ballCountLabel, retryLabel, lineCountLabel, lineLabel, ballLabel, Fpslabel, FPSsayac}) {
            label.getStyle().font.dispose();
        }
    }
}
