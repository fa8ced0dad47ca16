/*
 * Mirrors the physics ball into plain vectors for drawing. Each updateBall call copies
 * Simulation.position, adds a twentieth of the body's angular velocity to rotation, and takes the
 * body's world transform as quat.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class Ball {


    public Vector3 position, velocity;
    /**
     * This is read once, when the Ball is built, so Simulation.physics must already exist by then.
     */
    public Vector3 initialposition = new Vector3(Simulation.physics.trans.x,Simulation.physics.trans.y,Simulation.physics.trans.z);

    public Matrix4 quat;
    public Vector3 rotation;

    public boolean IsInFlight = false;



    public int flightcount;


    public Ball() {
        position = new Vector3(0,0,0);
        rotation = new Vector3(0,0,0);
        velocity = new Vector3(0,0,0);

    }

    public void updateBall(float delta) {



        position.x = Simulation.position.x;
        position.y = Simulation.position.y;
        position.z = Simulation.position.z;
        rotation.x += Simulation.physics.ballBody.getAngularVelocity().x/20;
        rotation.y += Simulation.physics.ballBody.getAngularVelocity().y/20;
        rotation.z += Simulation.physics.ballBody.getAngularVelocity().z/20;
        quat=Simulation.physics.ballBody.getWorldTransform();


    }
}
