/*
 * Builds a Bullet rigid-body world through libGDX for a goal-area scene: a static ground plane at
 * y 0, one light dynamic sphere, and thirteen boxes and cylinders placed around z -52.35 and
 * around z 0. createRigidBodies must run first, because it creates the dispatcher, broadphase,
 * solver and world that every add method then uses. Each add method builds a shape, computes
 * inertia when mass is nonzero, wraps a translation-only matrix in a motion state, adds the body
 * to the world and to the bodies list, then stores shape, inertia, motion state and body in public
 * fields for other code to read. Apart from the sphere, every body gets a mass of 1E37 or 1E38 and
 * its own zero gravity, so it barely moves when struck.
 */
package com.bradefen.crossbarchallenge.simulation;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.btBoxShape;
import com.badlogic.gdx.physics.bullet.collision.btBroadphaseInterface;
import com.badlogic.gdx.physics.bullet.collision.btCollisionDispatcher;
import com.badlogic.gdx.physics.bullet.collision.btCylinderShape;
import com.badlogic.gdx.physics.bullet.collision.btCylinderShapeX;
import com.badlogic.gdx.physics.bullet.collision.btDbvtBroadphase;
import com.badlogic.gdx.physics.bullet.collision.btDispatcher;
import com.badlogic.gdx.physics.bullet.collision.btSphereShape;
import com.badlogic.gdx.physics.bullet.collision.btStaticPlaneShape;
import com.badlogic.gdx.physics.bullet.dynamics.btConstraintSolver;
import com.badlogic.gdx.physics.bullet.dynamics.btDiscreteDynamicsWorld;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.physics.bullet.dynamics.btSequentialImpulseConstraintSolver;
import com.badlogic.gdx.physics.bullet.linearmath.btDefaultMotionState;
import com.badlogic.gdx.physics.bullet.linearmath.btMotionState;
import com.badlogic.gdx.physics.bullet.linearmath.btTransform;
import com.badlogic.gdx.physics.bullet.softbody.btSoftBodyRigidBodyCollisionConfiguration;

import java.util.ArrayList;

public class Physics {

	public float x0,y0,z0,x1,y1,z1;

	
	public final static Vector3 gravity = new Vector3(0f, -9.81f, 0f);
	public final Vector3 origin = new Vector3(0f, 0f, 0f); 
	/**
	 * Up-normal for the ground plane; with plane constant 0 it puts the pitch surface at y 0.
	 */
	public final Vector3 pitchnormal = new Vector3(0f,1f,0f);
	public Vector3 crossbar = new Vector3(0f,0f,1f);
	
	Vector3 trans = new Vector3(0f,0f,0f); 
	
	float[] crossbarPosition = {1f,0f,0f,0f,
			0f,1f,0f,0f,
			0f,0f,1f,0f,
			0f,2.44f,-52.35f,0f};	
	
	Matrix4 crossbarPositionM = new Matrix4(crossbarPosition);

	btSoftBodyRigidBodyCollisionConfiguration collisionConfig;
	public btDispatcher dispatcher;
	public btBroadphaseInterface broadphase;
	public btConstraintSolver solver; 
	public btDiscreteDynamicsWorld world;
	public btMotionState pitchMotion;
	btStaticPlaneShape pitchShape;
	public btRigidBody pitchBody;
	public btRigidBody ballBody;
	public btRigidBody rightPostBody;
	public btRigidBody leftPostBody;
	public btRigidBody crossbarBody;
	public btRigidBody hoardingBody;
	public btRigidBody wallBody;
	public btRigidBody topnetBody;
	public btRigidBody leftnetBody;
	public btRigidBody rightnetBody;
	public btRigidBody backnetBody;
	public btRigidBody headBody;
	public btRigidBody head1Body;
    public btRigidBody head2Body;
    public btRigidBody head3Body;	
	
	/**
	 * Holds only the plane's construction info; each add method builds and uses its own local one.
	 */
	public btRigidBody.btRigidBodyConstructionInfo info;
	
	btTransform t;

	public btBoxShape headShape;
	public btBoxShape head1Shape;
	public btBoxShape head2Shape;
	public btBoxShape head3Shape;
	public btSphereShape ballShape;
	public btCylinderShape leftPostShape;
	public btCylinderShape rightPostShape;
	public btCylinderShapeX crossbarShape;
	public btBoxShape wallShape;
	public btBoxShape topnetShape;
	public btBoxShape backnetShape;
	public btBoxShape leftnetShape;
	public btBoxShape rightnetShape;
	public btBoxShape hoardingShape;
	
	public btMotionState ballMotion;
	public btMotionState leftPostMotion;
	public btMotionState rightPostMotion;
	public btMotionState wallMotion;
	public btMotionState crossbarMotion;
	public btMotionState hoardingMotion;
	public btMotionState topnetMotion;
	public btMotionState backnetMotion;
	public btMotionState leftnetMotion;
	public btMotionState rightnetMotion;
	public btMotionState headMotion;
	public btMotionState head1Motion;
	public btMotionState head2Motion;
	public btMotionState head3Motion;

	
	public Vector3 ballInertia;
	public Vector3 leftPostInertia;
	public Vector3 rightPostInertia;
	public Vector3 wallInertia;
	public Vector3 crossbarInertia;
	public Vector3 hoardingInertia;
	public Vector3 topnetInertia;
	public Vector3 backnetInertia;
	public Vector3 leftnetInertia;
	public Vector3 rightnetInertia;
	public Vector3 headInertia;
	public Vector3 head1Inertia;
	public Vector3 head2Inertia;
	public Vector3 head3Inertia;

	
	/**
	 * Every body created by createRigidBodies in creation order: the plane first, then the sphere,
	 * posts, crossbar, hoardings, four net panels, wall and four head boxes, fifteen in all. The
	 * flag-clearing loop walks this list, so a body added to the world without going into it keeps
	 * its default flags.
	 */
	ArrayList<btRigidBody> bodies = new ArrayList<btRigidBody>();

	/**
	 * Must be called before any add method, since each add method dereferences world. Calling this
	 * again builds a new world and overwrites the public fields, while the bodies list keeps its
	 * earlier entries.
	 */
	public void createRigidBodies(){
		
		collisionConfig = new btSoftBodyRigidBodyCollisionConfiguration();
		//		 the collision configuration allows you to configure the algorithms used for collision
		//		 in case of rigid body dynamics only, the default one is suitable

		dispatcher = new btCollisionDispatcher(collisionConfig);
		//		 the dispatcher is responsible for choosing the algorithm for colliding two objects

		broadphase = new btDbvtBroadphase();
		//		 broadphase is used for high level collisions

		solver = new btSequentialImpulseConstraintSolver();
		//		 a solver for solving collisions during force app

		world = new btDiscreteDynamicsWorld(dispatcher, broadphase, solver, collisionConfig);
		//The class btDiscreteDynamicsWorld provides discrete rigid body simulation

		//		 the physics world that simulates the physics, you give dispatcher, broadphase algorithm, solver for the algorithm and a collision config

		t = new btTransform();
		t.setIdentity();
		t.setOrigin(origin);
		
		// the shape is the mesh the body that is added to the world follows
		pitchShape = new btStaticPlaneShape(pitchnormal, 0);

		
		//		 setting the initial transform of the rigid body, in this case its the ground
		pitchMotion = new btDefaultMotionState();
		
		// Mass 0 makes the plane static, so no inertia vector is passed. btDefaultMotionState with
		// no argument uses the identity transform, which leaves the plane at the origin.
		info = new btRigidBody.btRigidBodyConstructionInfo(0,pitchMotion,pitchShape);
		pitchBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		pitchBody.setRestitution(6000000f);
		
		// Bullet combines the friction of a contact pair by multiplying the two values and
		// clamping the result to 10, so the ball's 0.04 against this 10 gives 0.4 on the ground.
		pitchBody.setFriction(10.f);
		world.addRigidBody(pitchBody);
		//		 add body to simulation
		bodies.add(pitchBody);
		
		// Radius 0.1 and mass 0.43 are the arguments that shape the ball; its start point is read
		// from Simulation.initialposition.
		addBall(0.1f,0.1f,1.2f,0.2f,0.43f);

		
		

		// The posts stand 7.22 m apart centre to centre, at x ±3.61 and z -52.35. The cylinder
		// takes its radius from the second argument (0.1) and its half height from the third
		// (1.2).
		addRightpost(0.1f,0.1f,1.2f,0.1f,1E38f);
		addLeftpost(0.1f,0.1f,1.2f,0.1f,1E38f);
		// Half extents become (3.5, 0.2, 3.5). An X-axis cylinder takes its half length from x and
		// its radius from y, so the bar runs from x -3.5 to 3.5, just inside the posts' inner
		// faces at ±3.51, with radius 0.2 around y 2.35.
		addCrossbar(0.1f,3.5f,0.2f,3.5f,1E38f);
		// The hoarding box is 70 m wide, 1 m tall and 1 m deep. Centred at y 0.5, it rests on the
		// plane and spans z -57 to -56.
		addHoardings(0,.5f,-56.5f,1E38f);
		
		// The back panel spans z -55.2 to -54.2. The roof spans z -54.58 to -52.62 at y 2.3 to
		// 2.4. The side panels span z -55.05 to -52.65, one at x 3.5 to 3.7 and the other at x
		// -3.8 to -3.6.
		addbacknet(0,1.2f,-54.7f,1E38f);
		addtopnet(0,2.35f,-53.6f,1E38f);
		addrightnet(3.6f,1.2f,-53.85f,1E38f);
		addleftnet(-3.7f,1.2f,-53.85f,1E38f);
		// At 1E37 this body is ten times lighter than the others. Its half extents (1.4, 0.8, 1),
		// centred at y 0.85, make it span x -1.4 to 1.4, y 0.05 to 1.65 and z -1 to 1.
		addWall(0,0.85f,-0.0f,1E37f);
		
		// Four 0.3 m wide boxes centred at x -1.15, -0.3, 0.3 and 1.15 and at y 1.91. Each spans y
		// 1.71 to 2.11, so they sit 0.06 m above the top face of the block added just before.
		addhead(-1.15f,1.91f,-0.0f,1E38f,0.15f);
		addhead1(-0.3f,1.91f,-0.0f,1E38f,0.15f);
		addhead2(0.3f,1.91f,-0.0f,1E38f,0.15f);
		addhead3(1.15f,1.91f,-0.0f,1E38f,0.15f);
		
		// Bullet's implicit gyroscopic force, on by default in this version, turns the huge
		// inertia of the 1E37 and 1E38 bodies into NaN angular velocities, so it is turned off.
		for (btRigidBody body : bodies) {
			// Runs only after all fifteen bodies are added. It clears every flag bit, not only the
			// gyroscopic one, so any flag set earlier on a body is lost too.
			body.setFlags(0);
		}
	}

	/**
	 * Returns the same body it stores in rightPostBody, so callers can use either.
	 */
	btRigidBody addRightpost(float rad, float x, float y, float z, float mass){
		
		
		Vector3 halfextents = new Vector3(x,y,z);
		
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				3.61f,1.2f,-52.35f,0};
		Matrix4 transformationM = new Matrix4(transformation);
		
		
		// Radius 0.1 and half height 1.2 give a 2.4 m upright post, which spans y 0 to 2.4 when
		// centred at y 1.2.
		rightPostShape = new btCylinderShape(halfextents);
		
		rightPostInertia = new Vector3(0,0,0);
		
		// Inertia stays zero for mass 0, which Bullet treats as static. For the 1E38 passed here,
		// the cylinder inertia is computed from the mass and extents.
		if(mass !=0)
			rightPostShape.calculateLocalInertia(mass, rightPostInertia);

			
		rightPostMotion = new btDefaultMotionState(transformationM);
		
		
		// The four-argument construction info carries the computed inertia. The motion state
		// supplies the start transform (3.61, 1.2, -52.35), read from the translation slots of the
		// column-major array.
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,rightPostMotion,rightPostShape,rightPostInertia);
		rightPostBody = new btRigidBody(info);
		world.addRigidBody(rightPostBody);
		bodies.add(rightPostBody);
		rightPostBody.getMotionState().getWorldTransform(transformationM);
		rightPostBody.setRestitution(1000f);
		rightPostBody.setFriction(1E37f);
		rightPostBody.setDamping(0.1f, 0.1f);
		// Set after addRigidBody because adding a non-static body copies the world gravity onto
		// it; swapping the two steps would let the world gravity overwrite this zero.
		rightPostBody.setGravity(new Vector3(0,0,0));
		return rightPostBody;
	}
	
	/**
	 * Mirrors addRightpost at x -3.61, with the same shape, inertia and contact settings.
	 */
	btRigidBody addLeftpost(float rad, float x, float y, float z, float mass){
		
		
		Vector3 halfextents = new Vector3(x,y,z);
		
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				-3.61f,1.2f,-52.35f,0};
		Matrix4 transformationM = new Matrix4(transformation);
		
		t = new btTransform();
		t.setIdentity();
		t.setOrigin(halfextents);
		leftPostShape = new btCylinderShape(halfextents);
		
		leftPostInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			leftPostShape.calculateLocalInertia(mass, leftPostInertia);

		
		
		leftPostMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,leftPostMotion,leftPostShape,leftPostInertia);
		leftPostBody = new btRigidBody(info);
		world.addRigidBody(leftPostBody);
		bodies.add(leftPostBody);
		leftPostBody.getMotionState().getWorldTransform(transformationM);
		leftPostBody.setRestitution(1000f);
		leftPostBody.setFriction(1E37f);
		leftPostBody.setDamping(0.1f, 0.1f);
		leftPostBody.setGravity(new Vector3(0,0,0));
		return leftPostBody;
	}

	/**
	 * Builds a horizontal cylinder along x at y 2.35 and z -52.35, the same z as the posts. Unlike
	 * the posts, its x argument is the half length and its y argument the radius.
	 */
	btRigidBody addCrossbar(float rad, float x, float y, float z, float mass){
		
		
		Vector3 halfextents = new Vector3(x,y,z);
		
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				0f,2.35f,-52.35f,0};
		Matrix4 transformationM = new Matrix4(transformation);
		
		t = new btTransform();
		t.setIdentity();
		t.setOrigin(halfextents);
		crossbarShape = new btCylinderShapeX(halfextents);
		
		crossbarInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			crossbarShape.calculateLocalInertia(mass, crossbarInertia);
		
		crossbarMotion = new btDefaultMotionState(transformationM);
		
		
		// a motionstate is used to transform the object coordinates in physics into opengl
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,crossbarMotion,crossbarShape,crossbarInertia);
		crossbarBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(crossbarBody);
		//		 add body to simulation
		bodies.add(crossbarBody);
		crossbarBody.getMotionState().getWorldTransform(transformationM);
		crossbarBody.setRestitution(1000f);
		crossbarBody.setFriction(1E37f);
		crossbarBody.setDamping(0.1f, 0.1f);
		crossbarBody.setGravity(new Vector3(0,0,0));
		return crossbarBody;
	}
	
	
	/**
	 * Only rad and mass shape the body. The start position comes from Simulation.initialposition,
	 * so that value decides where the ball begins.
	 */
	btRigidBody addBall(float rad, float x, float y, float z, float mass){
		
		Vector3 position = new Vector3(x,y,z);
		
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				Simulation.initialposition.x, Simulation.initialposition.y, Simulation.initialposition.z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		

		t = new btTransform();
		t.setIdentity();
		t.setOrigin(position);
		// the shape is the mesh the body that is added to the world follows
		ballShape = new btSphereShape(rad);
		
		ballInertia = new Vector3(0,0,0);
		
		// For a sphere the inertia on each axis is 0.4·m·r², here 0.4 × 0.43 × 0.1² = 0.00172.
		if(mass !=0)
			ballShape.calculateLocalInertia(mass, ballInertia);
		
		
			
		ballMotion = new btDefaultMotionState(transformationM);
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,ballMotion,ballShape,ballInertia);
		ballBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(ballBody);
		//		 add body to simulation
		bodies.add(ballBody);
		ballBody.getMotionState().getWorldTransform(transformationM);
		// Bullet multiplies the restitutions of a contact pair, so this tiny value sets every
		// bounce. Against the plane's 6000000 the product is 0.6, against the posts' 1000 it is
		// 0.0001, and against the 300 of the hoardings, block and heads it is 0.00003.
		ballBody.setRestitution(0.0000001f);
		// Against the 1E37 friction of the posts, crossbar, hoardings and nets, the product 4E35
		// is clamped to 10. Against the block and heads it is 0.04.
		ballBody.setFriction(0.04f);
		// Linear and angular damping scale velocity each step by (1 − 0.1) raised to the step
		// time, so about 10% is lost per simulated second.
		ballBody.setDamping(0.1f, 0.1f);
		ballBody.setRollingFriction(0.01f);
		return ballBody;
	}
	
	/**
	 * x, y and z place the box centre; the box size is fixed inside the method.
	 */
	btRigidBody addHoardings(float x,float y, float z, float mass){
		Vector3 halfextents = new Vector3(35,0.5f,0.5f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		hoardingShape = new btBoxShape(halfextents);
		
		hoardingInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			hoardingShape.calculateLocalInertia(mass, hoardingInertia);
		
		
			
		hoardingMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,hoardingMotion,hoardingShape,hoardingInertia);
		hoardingBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(hoardingBody);
		//		 add body to simulation
		bodies.add(hoardingBody);
		hoardingBody.getMotionState().getWorldTransform(transformationM);
		hoardingBody.setRestitution(300f);
		// Times the ball's 0.04 this gives 4E35, which Bullet clamps to 10, the same contact
		// friction the ball has on the ground.
		hoardingBody.setFriction(1E37f);
		hoardingBody.setDamping(0.1f, 0.1f);
		hoardingBody.setGravity(new Vector3(0,0,0));
		return hoardingBody;
	}
	
	/**
	 * Follows addHoardings, but with half extents (1.4, 0.8, 1) and friction 1, which gives 0.04
	 * in contact with the ball.
	 */
	btRigidBody addWall(float x,float y, float z, float mass){
		Vector3 halfextents = new Vector3(1.4f,0.8f,1f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		wallShape = new btBoxShape(halfextents);
		
		wallInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			wallShape.calculateLocalInertia(mass, wallInertia);
		
		
			
		wallMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,wallMotion,wallShape,wallInertia);
		wallBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(wallBody);
		//		 add body to simulation
		bodies.add(wallBody);
		wallBody.getMotionState().getWorldTransform(transformationM);
		wallBody.setRestitution(300f);
		wallBody.setFriction(1f);
		wallBody.setDamping(0.1f, 0.1f);
		wallBody.setGravity(new Vector3(0,0,0));
		return wallBody;
	}
	
	/**
	 * addhead through addhead3 differ only in the fields they fill. Each makes a 0.3 × 0.4 × 2 m
	 * box at the given centre with restitution 300 and friction 1.
	 */
	btRigidBody addhead(float x,float y, float z, float mass,float rad){
		Vector3 halfextents = new Vector3(0.15f,0.2f,1f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		headShape = new btBoxShape(halfextents);
		
		headInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			headShape.calculateLocalInertia(mass, headInertia);
		
		
			
		headMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,headMotion,headShape,headInertia);
		headBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(headBody);
		//		 add body to simulation
		bodies.add(headBody);
		headBody.getMotionState().getWorldTransform(transformationM);
		headBody.setRestitution(300f);
		headBody.setFriction(1f);
		headBody.setDamping(0.1f, 0.1f);
		headBody.setGravity(new Vector3(0,0,0));
		return headBody;
	}
	
	btRigidBody addhead1(float x,float y, float z, float mass,float rad){
		Vector3 halfextents = new Vector3(0.15f,0.2f,1f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		head1Shape = new btBoxShape(halfextents);
		
		head1Inertia = new Vector3(0,0,0);
		
		if(mass !=0)
			head1Shape.calculateLocalInertia(mass, head1Inertia);
		
		
			
		head1Motion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,head1Motion,head1Shape,head1Inertia);
		head1Body = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(head1Body);
		//		 add body to simulation
		bodies.add(head1Body);
		head1Body.getMotionState().getWorldTransform(transformationM);
		head1Body.setRestitution(300f);
		head1Body.setFriction(1f);
		head1Body.setDamping(0.1f, 0.1f);
		head1Body.setGravity(new Vector3(0,0,0));
		return head1Body;
	}
	
	btRigidBody addhead2(float x,float y, float z, float mass,float rad){
		Vector3 halfextents = new Vector3(0.15f,0.2f,1f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		head2Shape = new btBoxShape(halfextents);
		
		head2Inertia = new Vector3(0,0,0);
		
		if(mass !=0)
			head2Shape.calculateLocalInertia(mass, head2Inertia);
		
		
			
		head2Motion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,head2Motion,head2Shape,head2Inertia);
		head2Body = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(head2Body);
		//		 add body to simulation
		bodies.add(head2Body);
		head2Body.getMotionState().getWorldTransform(transformationM);
		head2Body.setRestitution(300f);
		head2Body.setFriction(1f);
		head2Body.setDamping(0.1f, 0.1f);
		head2Body.setGravity(new Vector3(0,0,0));
		return head2Body;
	}
	
	btRigidBody addhead3(float x,float y, float z, float mass,float rad){
		Vector3 halfextents = new Vector3(0.15f,0.2f,1f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		head3Shape = new btBoxShape(halfextents);
		
		head3Inertia = new Vector3(0,0,0);
		
		if(mass !=0)
			head3Shape.calculateLocalInertia(mass, head3Inertia);
		
		
			
		head3Motion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,head3Motion,head3Shape,head3Inertia);
		head3Body = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(head3Body);
		//		 add body to simulation
		bodies.add(head3Body);
		head3Body.getMotionState().getWorldTransform(transformationM);
		head3Body.setRestitution(300f);
		head3Body.setFriction(1f);
		head3Body.setDamping(0.1f, 0.1f);
		head3Body.setGravity(new Vector3(0,0,0));
		return head3Body;
	}
	
	/**
	 * This method and the next three share restitution Float.MIN_VALUE and damping 1000, where the
	 * posts and hoardings use other values.
	 */
	btRigidBody addbacknet(float x,float y, float z, float mass){
		Vector3 halfextents = new Vector3(3.6f,1.2f,0.5f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		backnetShape = new btBoxShape(halfextents);
		
		backnetInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			backnetShape.calculateLocalInertia(mass, backnetInertia);
		
		
			
		backnetMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,backnetMotion,backnetShape,backnetInertia);
		backnetBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(backnetBody);
		//		 add body to simulation
		bodies.add(backnetBody);
		backnetBody.getMotionState().getWorldTransform(transformationM);
		// Float.MIN_VALUE is the smallest positive float, so its product with the ball's
		// restitution underflows to zero and a hit on a net panel does not bounce.
		backnetBody.setRestitution(Float.MIN_VALUE);
		backnetBody.setFriction(1E37f);
		// Bullet clamps damping to the range 0 to 1, so 1000 acts as 1. That multiplies the
		// panel's own velocity by zero each step.
		backnetBody.setDamping(1000f, 1000f);
		backnetBody.setGravity(new Vector3(0,0,0));
		return backnetBody;
	}
	
	btRigidBody addtopnet(float x,float y, float z, float mass){
		// Half extents (3.5, 0.05, 0.98) give a 7 m × 0.1 m × 1.96 m sheet. Centred at y 2.35, its
		// upper face is at 2.4, level with the post tops.
		Vector3 halfextents = new Vector3(3.5f,0.05f,0.98f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		topnetShape = new btBoxShape(halfextents);
		
		topnetInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			topnetShape.calculateLocalInertia(mass, topnetInertia);
		
		
			
		topnetMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,topnetMotion,topnetShape,topnetInertia);
		topnetBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(topnetBody);
		//		 add body to simulation
		bodies.add(topnetBody);
		topnetBody.getMotionState().getWorldTransform(transformationM);
		topnetBody.setRestitution(Float.MIN_VALUE);
		topnetBody.setFriction(1E37f);
		topnetBody.setDamping(1000f, 1000f);
		topnetBody.setGravity(new Vector3(0,0,0));
		return topnetBody;
	}
	
	btRigidBody addrightnet(float x,float y, float z, float mass){
		// Half extents (0.1, 1.2, 1.2) give a panel 0.2 m thick, 2.4 m tall and 2.4 m deep. At x
		// 3.6 it spans x 3.5 to 3.7, which overlaps the right post's 3.51 to 3.71.
		Vector3 halfextents = new Vector3(0.1f,1.2f,1.2f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		rightnetShape = new btBoxShape(halfextents);
		
		rightnetInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			rightnetShape.calculateLocalInertia(mass, rightnetInertia);
		
		
			
		rightnetMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,rightnetMotion,rightnetShape,rightnetInertia);
		rightnetBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(rightnetBody);
		//		 add body to simulation
		bodies.add(rightnetBody);
		rightnetBody.getMotionState().getWorldTransform(transformationM);
		rightnetBody.setRestitution(Float.MIN_VALUE);
		rightnetBody.setFriction(1E37f);
		rightnetBody.setDamping(1000f, 1000f);
		rightnetBody.setGravity(new Vector3(0,0,0));
		return rightnetBody;
	}
	
	/**
	 * Builds the same panel as addrightnet. Called with x -3.7, it spans x -3.8 to -3.6.
	 */
	btRigidBody addleftnet(float x,float y, float z, float mass){
		Vector3 halfextents = new Vector3(0.1f,1.2f,1.2f);
		float[] transformation = {1,0,0,0,
				0,1,0,0,
				0,0,1,0,
				x,y,z,0};
		Matrix4 transformationM = new Matrix4(transformation);
		leftnetShape = new btBoxShape(halfextents);
		
		leftnetInertia = new Vector3(0,0,0);
		
		if(mass !=0)
			leftnetShape.calculateLocalInertia(mass, leftnetInertia);
		
		
			
		leftnetMotion = new btDefaultMotionState(transformationM);
		
		
		btRigidBody.btRigidBodyConstructionInfo info = new btRigidBody.btRigidBodyConstructionInfo(mass,leftnetMotion,leftnetShape,leftnetInertia);
		leftnetBody = new btRigidBody(info);
		//		 declare a new rigid body in the simulation according to the constructor
		world.addRigidBody(leftnetBody);
		//		 add body to simulation
		bodies.add(leftnetBody);
		leftnetBody.getMotionState().getWorldTransform(transformationM);
		leftnetBody.setRestitution(Float.MIN_VALUE);
		leftnetBody.setFriction(1E37f);
		leftnetBody.setDamping(1000f, 1000f);
		leftnetBody.setGravity(new Vector3(0,0,0));
		return leftnetBody;
	}
	
	
}
