/*
 * Shows the start menu, with three game buttons stacked down the left edge and a donate button at
 * the lower right. onTouch only records which button was lifted on in bt and requests a redraw.
 * The next onDraw plays a click, draws the finger and wait markers, starts the matching activity
 * or browser view, and resets bt. Each onDraw also starts a new MediaPlayer with the theme sound,
 * which is released when it completes.
 */
package net.elrerio.edu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class splashGraf extends View implements View.OnTouchListener  {
	View view;
	Paint paint = new Paint();
	/**
	 * onDraw replaces these with scaled copies on each pass, so onTouch hit-tests against the
	 * sizes of the last draw.
	 */
	Bitmap fundo,jogo1,jogo2,donate,carol,dedo,espera,jogo3;
	/**
	 * Pending button choice from the last lift: 0 for none, 1 to 3 for the games, 4 for donate.
	 */
	int  bt;

	public splashGraf(Context context) {
		 super(context);
		 setFocusable(true);
		 setFocusableInTouchMode(true);
		 this.setOnTouchListener(this);

		
		 fundo= BitmapFactory.decodeResource(getResources(),R.drawable.splash);
		 jogo1= BitmapFactory.decodeResource(getResources(),R.drawable.btjogo1);
		 jogo2= BitmapFactory.decodeResource(getResources(),R.drawable.btjogo2);
		 jogo3= BitmapFactory.decodeResource(getResources(),R.drawable.btjogo3);
		 donate=  BitmapFactory.decodeResource(getResources(),R.drawable.btdonate2);
		 carol= BitmapFactory.decodeResource(getResources(),R.drawable.carol);
		 dedo= BitmapFactory.decodeResource(getResources(),R.drawable.dedo);
		 espera= BitmapFactory.decodeResource(getResources(),R.drawable.espera);
		 
		bt=0;
	}

	@SuppressLint("DrawAllocation") @Override
	public void onDraw(Canvas canvas) {
		// onTouch invalidates on every touch event, so this sound starts again on each redraw that
		// follows a touch.
		MediaPlayer ourSound = MediaPlayer.create((Activity) this.getContext(), R.raw.xylo);
		ourSound.setOnCompletionListener(MediaPlayer::release);
		ourSound.start();
		fundo=Bitmap.createScaledBitmap(fundo,canvas.getWidth(),canvas.getHeight(),true);
		// Each game button is scaled to a third of the canvas height while keeping its aspect
		// ratio. For a 900-high canvas and a 200x100 image, the result is 300 high and 300/100*200
		// = 600 wide.
		jogo1=Bitmap.createScaledBitmap(jogo1,(int) ((canvas.getHeight()/3.0f)/jogo1.getHeight()*jogo1.getWidth()),canvas.getHeight()/3,true);
		jogo2=Bitmap.createScaledBitmap(jogo2,(int) ((canvas.getHeight()/3.0f)/jogo2.getHeight()*jogo2.getWidth()),canvas.getHeight()/3,true);
		jogo3=Bitmap.createScaledBitmap(jogo3,(int) ((canvas.getHeight()/3.0f)/jogo3.getHeight()*jogo3.getWidth()),canvas.getHeight()/3,true);
		donate=Bitmap.createScaledBitmap(donate,(int) ((canvas.getHeight()/8.0f)/donate.getHeight()*donate.getWidth()),canvas.getHeight()/8,true);
		carol=Bitmap.createScaledBitmap(carol,(int) (canvas.getHeight()*0.8/carol.getHeight()*carol.getWidth()),(int) (canvas.getHeight()*0.8),true);
		espera= Bitmap.createScaledBitmap(espera,(int) ((canvas.getHeight()/8.0f)/espera.getHeight()*espera.getWidth()),canvas.getHeight()/8,true);
		dedo=Bitmap.createScaledBitmap(dedo,(int) ((canvas.getHeight()/4.0f)/dedo.getHeight()*dedo.getWidth()),canvas.getHeight()/4,true);
		canvas.drawBitmap(fundo, 0F,0F,null);
		// The figure is centered on two thirds of the width in integer math (for 1000 wide, 333*2
		// = 666) and its top sits at 10% of the height.
		canvas.drawBitmap(carol, (canvas.getWidth()/3*2)-(carol.getWidth()/2), (int)  (canvas.getHeight()*0.1f),null);
		canvas.drawBitmap(jogo1,0,0,null);
		canvas.drawBitmap(jogo2,0,jogo1.getHeight(),null);
		canvas.drawBitmap(jogo3,0,jogo1.getHeight()*2,null);
		canvas.drawBitmap(donate, canvas.getWidth()-donate.getWidth(),canvas.getHeight()-donate.getHeight(), null);
		Log.d("","if bt "+bt);
		// bt is set back to 0 before each launch, so a later redraw does not start the same target
		// again.
		if(bt!=0){
			MediaPlayer sombt = MediaPlayer.create((Activity) this.getContext(), R.raw.sombt2);
			sombt.setOnCompletionListener(MediaPlayer::release);
			sombt.start();
			if(bt==1){
				bt=0;
				canvas.drawBitmap(dedo,0,0,null);
				canvas.drawBitmap(espera,canvas.getWidth()-espera.getWidth(),0,null);
				((Activity) this.getContext()).startActivity(new Intent("net.elrerio.edu.JOGO1"));
			}
			if(bt==2){
				bt=0;
				canvas.drawBitmap(espera,canvas.getWidth()-espera.getWidth(),0,null);
				// The finger marker is drawn beside the chosen button, which is one button height
				// down for the second game.
				canvas.drawBitmap(dedo,0,jogo1.getHeight(),null);
				((Activity) this.getContext()).startActivity(new Intent("net.elrerio.edu.JOGO2"));
			}

			if(bt==3){
				bt=0;
				canvas.drawBitmap(espera,canvas.getWidth()-espera.getWidth(),0,null);
				canvas.drawBitmap(dedo,0,jogo1.getHeight()*2,null);
				((Activity) this.getContext()).startActivity(new Intent("net.elrerio.edu.CAROL123ACTIVITY"));
			}


			if(bt==4){
				bt=0;
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.site.example"));
				((Activity) this.getContext()).startActivity(browserIntent);
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction()== MotionEvent.ACTION_UP){
				// The left column is split into thirds by button height; with buttons 300 high, a
				// lift at y = 450 gives bt = 2, and one at y = 950 changes nothing.
				if(event.getX()<jogo1.getWidth()){
					if(event.getY()<jogo1.getHeight()){
						bt=1;
					}
					else if(event.getY()<jogo1.getHeight()*2){
						bt=2;
					}
					
					else if(event.getY()<jogo1.getHeight()*3){
						bt=3;
					}

				}
				else if(event.getX()>view.getWidth()-(donate.getWidth()*1.5f)&&event.getY()>view.getHeight()-(donate.getHeight()*1.5f)){
					bt=4;
				}
			
		}
		// Every event, not just a lift, requests a redraw.
		invalidate();
		return true;
	}
	
	}
