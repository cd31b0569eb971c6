/*
 * Reacts to the start of Box2D contacts by matching fixtures' user data tags, passing results on
 * through static flags and BradeTia's static state. A block line touching anything clears
 * blocklinecontrol, and touching an enemy requests a reset. A ball touching finish marks the level
 * done and may save progress, touching enemy requests a reset, touching plusline collects it, and
 * touching jumper gets an impulse. The other three callbacks do nothing.
 */
package com.bradetia.game.MainScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.bradetia.game.BradeTia;

public class WorldContactListener implements ContactListener {



    /**
     * Cleared by the first contact involving a block line and set true again by InputProc on every
     * touch up.
     */
    public static boolean blocklinecontrol=true;

    /**
     * Read and cleared by PlayScreen.update, which loads the next map.
     */
    public static boolean finish =false;
    private int gecis=0;


    @Override
    public void beginContact(Contact contact) {
        Fixture fixa = contact.getFixtureA();
        Fixture fixb =contact.getFixtureB();





        if (fixa.getUserData() =="blockline" || fixb.getUserData() =="blockline")



            if (blocklinecontrol)
            {

                blocklinecontrol=false;


            }






        if (fixa.getUserData() =="blockline" || fixb.getUserData() =="blockline"  )
            if (fixa.getUserData() =="enemy" || fixb.getUserData() =="enemy" )
                BradeTia.playScreen.reset=true;



            if (fixa.getUserData() == "ball" || fixb.getUserData() == "ball") {
                Fixture player;
                if (fixa.getUserData() == "ball")
                    player = fixa;
                else player = fixb;

                Fixture object;
                // object is whichever fixture is not the ball; if both are balls, object is
                // fixture B.
                if (player == fixa)
                    object = fixb;
                else object = fixa;


                if (object.getUserData() == "finish") {

                    // Progress is raised only when the finished map is the highest unlocked one,
                    // e.g. gecilenmap 3 with suankimap 3 saves level 4, while replaying map 1
                    // saves nothing; prefs are cleared first so "level" is the only stored key.
                    if ( BradeTia.gecilenmap == BradeTia.suankimap) {
                        BradeTia.gecilenmap++;
                        BradeTia.prefs.clear();
                        BradeTia.prefs.putInteger("level",BradeTia.gecilenmap);
                        BradeTia.prefs.flush();
                    }

                    finish=true;
                    gecis++;
                    // Every second finish shows the ad, then the count restarts.
                    if (gecis%2 == 0) {
                        BradeTia.adsController.showGecis();
                        gecis = 0;
                    }
                }

                if (object.getUserData() == "enemy") {

                    try {

                        // Blocks the thread running the physics step for half a second before the
                        // reset is flagged.
                        Thread.sleep(500);
                    }catch (Exception e){

                    }

                    BradeTia.playScreen.reset=true;

                }

                if (object.getUserData() == "plusline") {


                Hud.linehakki++;
                Hud.update();
                // Layer 5 is cleared in a 2 by 2 block ending at the scaled body position; a body
                // at (1.0, 0.5) scales to (6, 3) and clears (6,3), (5,3), (6,2) and (5,2).
                TiledMapTileLayer layer = (TiledMapTileLayer) BradeTia.playScreen.getMap().getLayers().get(5);
                layer.setCell((int) (object.getBody().getPosition().x * 6.3f), (int) (object.getBody().getPosition().y * 6.3f), null);
                layer.setCell((int) (object.getBody().getPosition().x * 6.3f - 1), (int) (object.getBody().getPosition().y * 6.3f), null);
                layer.setCell((int) (object.getBody().getPosition().x * 6.3f), (int) (object.getBody().getPosition().y * 6.3f - 1), null);
                layer.setCell((int) (object.getBody().getPosition().x * 6.3f - 1), (int) (object.getBody().getPosition().y * 6.3f - 1), null);

                    // The world is locked during a contact callback, so destroying the body is
                    // posted to run later on the application thread.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            BradeTia.playScreen.getWorld().destroyBody(object.getBody());
                        }
                    });




            }

                if (object.getUserData() == "jumper") {
                    // Vertical velocity is zeroed first, so the downward impulse of 13 always
                    // starts from vertical rest.
                    player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 0);
                    player.getBody().applyLinearImpulse(new Vector2(0, -13), player.getBody().getWorldCenter(), true);
                }
            }
    }


    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
