/*
 * Runs a tracing board where finger moves and lifts are stored as colored dots and redrawn over a
 * scaled background. A row of five color swatches sits along the top, and a bottom strip holds an
 * erase button and buttons one to ten. onTouch is the only writer of points, cor and numero, and
 * it calls invalidate so onDraw repaints from that state. Choosing a number draws it large in the
 * center with the asset font, and choosing a number or erasing clears all dots. onDraw replaces
 * the bitmaps loaded in the constructor with scaled copies, so touch hit-testing reads the sizes
 * left by the latest draw.
 */
package net.elrerio.edu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class quadro extends View implements View.OnTouchListener {
		private static final String TAG = "DrawView";
		int carolinaInt,contaPontos,contaPontos2,contaPontosTotal,espaco;
		Typeface font2;
		int caneta,idioma;
		/**
		 * Every dot added so far, in touch order; each holds x, y and the color code v that was
		 * active when it was added.
		 */
		List<Point> points = new ArrayList<Point>();
		boolean primeiraCobra;
		View view;
		Paint paint = new Paint();
		Paint textPaint = new Paint();
		/**
		 * Number shown in the middle of the board; 0 means none is drawn, and 1 to 10 come from
		 * the bottom buttons.
		 */
		int numero;
		Bitmap fundo,corazul,corrosa,corverde,corvermelha,corlaranja,voltar,um,dois,tres,quatro,cinco,seis,sete,oito,nove,dez,apagar;
		Typeface font;
		/**
		 * Color code for new dots, 1 to 5 as mapped in onDraw; it starts at 1, which matches the
		 * blue set on paint below.
		 */
		int cor;


		public quadro(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			this.setOnTouchListener(this);
			numero=0;

			fundo = BitmapFactory.decodeResource(getResources(),R.drawable.fundojogo2);
			corazul = BitmapFactory.decodeResource(getResources(),R.drawable.corazul);
			corrosa = BitmapFactory.decodeResource(getResources(),R.drawable.corrosa);
			corverde = BitmapFactory.decodeResource(getResources(),R.drawable.corverde);
			corvermelha = BitmapFactory.decodeResource(getResources(),R.drawable.corvermelha);
			corlaranja = BitmapFactory.decodeResource(getResources(),R.drawable.corlaranja);
			voltar = BitmapFactory.decodeResource(getResources(),R.drawable.voltar);
			um = BitmapFactory.decodeResource(getResources(),R.drawable.um);
			dois = BitmapFactory.decodeResource(getResources(),R.drawable.dois);
			tres = BitmapFactory.decodeResource(getResources(),R.drawable.tres);
			quatro = BitmapFactory.decodeResource(getResources(),R.drawable.quatro);
			cinco = BitmapFactory.decodeResource(getResources(),R.drawable.cinco);
			seis = BitmapFactory.decodeResource(getResources(),R.drawable.seis);
			sete = BitmapFactory.decodeResource(getResources(),R.drawable.sete);
			oito = BitmapFactory.decodeResource(getResources(),R.drawable.oito);
			nove = BitmapFactory.decodeResource(getResources(),R.drawable.nove);
			dez = BitmapFactory.decodeResource(getResources(),R.drawable.dez);
			apagar = BitmapFactory.decodeResource(getResources(),R.drawable.apagar);
			// This font is applied only to the large center number in onDraw.
			font = Typeface.createFromAsset(context.getAssets(),"tracejado.ttf");
			cor=1;
			paint.setColor(Color.BLUE);
			paint.setAntiAlias(true);
		}

		 public void onDraw(Canvas canvas) {
			 // The background is rescaled to the canvas on every draw, starting from the copy left
			 // by the previous draw.
			 fundo=Bitmap.createScaledBitmap(fundo,canvas.getWidth(),canvas.getHeight(),true);
			 canvas.drawBitmap(fundo, 0F,0F, null);
			 // Shrinks every button when eleven digit widths would overflow the canvas. With a
			 // 1080-wide canvas and um 120 wide, 1320 > 1080, so escala = 1080/1440 = 0.75, which
			 // becomes 0.5 after the division below. Each bitmap is then scaled by 0.5*1.5 = 0.75,
			 // so um becomes 90 wide. Since 90*11 = 990 fits, the block does not run again at that
			 // size.
			 if(um.getWidth()*11>canvas.getWidth()){
				 float escala= (float) canvas.getWidth()/(um.getWidth()*12);
				 Log.d(TAG,"escala1: "+escala);
				 // The division by 1.5 is undone by the *1.5 in each resize below, so the net
				 // factor is canvas width over twelve digit widths.
				 escala= escala/1.5f;
				 Log.d(TAG,"escala2: "+escala);

				corazul=Bitmap.createScaledBitmap(corazul,(int) (corazul.getWidth()*escala*1.5),(int) (corazul.getHeight()*escala*1.5),true);
				corrosa=Bitmap.createScaledBitmap(corrosa,(int) (corrosa.getWidth()*escala*1.5),(int) (corrosa.getHeight()*escala*1.5),true);
				corverde=Bitmap.createScaledBitmap(corverde,(int) (corverde.getWidth()*escala*1.5),(int) (corverde.getHeight()*escala*1.5),true);
				corvermelha=Bitmap.createScaledBitmap(corvermelha,(int) (corvermelha.getWidth()*escala*1.5),(int) (corvermelha.getHeight()*escala*1.5),true);
				corlaranja=Bitmap.createScaledBitmap(corlaranja,(int) (corlaranja.getWidth()*escala*1.5),(int) (corlaranja.getHeight()*escala*1.5),true);
				voltar=Bitmap.createScaledBitmap(voltar,(int) (voltar.getWidth()*escala*1.5),(int) (voltar.getHeight()*escala*1.5),true);
				um=Bitmap.createScaledBitmap(um,(int) (um.getWidth()*escala*1.5),(int) (um.getHeight()*escala*1.5),true);
				dois=Bitmap.createScaledBitmap(dois,(int) (dois.getWidth()*escala*1.5),(int) (dois.getHeight()*escala*1.5),true);
				tres=Bitmap.createScaledBitmap(tres,(int) (tres.getWidth()*escala*1.5),(int) (tres.getHeight()*escala*1.5),true);
				quatro=Bitmap.createScaledBitmap(quatro,(int) (quatro.getWidth()*escala*1.5),(int) (quatro.getHeight()*escala*1.5),true);
				cinco=Bitmap.createScaledBitmap(cinco,(int) (cinco.getWidth()*escala*1.5),(int) (cinco.getHeight()*escala*1.5),true);
				seis=Bitmap.createScaledBitmap(seis,(int) (seis.getWidth()*escala*1.5),(int) (seis.getHeight()*escala*1.5),true);
				sete=Bitmap.createScaledBitmap(sete,(int) (sete.getWidth()*escala*1.5),(int) (sete.getHeight()*escala*1.5),true);
				oito=Bitmap.createScaledBitmap(oito,(int) (oito.getWidth()*escala*1.5),(int) (oito.getHeight()*escala*1.5),true);
				nove=Bitmap.createScaledBitmap(nove,(int) (nove.getWidth()*escala*1.5),(int) (nove.getHeight()*escala*1.5),true);
				dez=Bitmap.createScaledBitmap(dez,(int) (dez.getWidth()*escala*1.5),(int) (dez.getHeight()*escala*1.5),true);
				apagar=Bitmap.createScaledBitmap(apagar,(int) (apagar.getWidth()*escala*1.5),(int) (apagar.getHeight()*escala*1.5),true);
			 }
			 // The swatches sit at x = 2 to 6 times the voltar width on the top edge, and onTouch
			 // tests the same multiples; voltar itself is only used as a width unit here.
			 canvas.drawBitmap(corazul, voltar.getWidth()*2f, 0,null);
			 canvas.drawBitmap(corrosa, voltar.getWidth()*3f, 0,null);
			 canvas.drawBitmap(corverde, voltar.getWidth()*4f, 0,null);
			 canvas.drawBitmap(corvermelha, voltar.getWidth()*5f, 0,null);
			 canvas.drawBitmap(corlaranja, voltar.getWidth()*6f, 0,null);
			 // The bottom strip starts at canvas height minus the apagar height, with erase at x =
			 // 0 and digits 1 to 10 at 2 to 11 times the um width, so column 1 stays empty.
			 canvas.drawBitmap(apagar, 0, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(um,    um.getWidth()*2f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(dois,  um.getWidth()*3f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(tres,  um.getWidth()*4f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(quatro,um.getWidth()*5f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(cinco, um.getWidth()*6f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(seis,  um.getWidth()*7f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(sete,  um.getWidth()*8f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(oito,  um.getWidth()*9f, canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(nove,  um.getWidth()*10f,canvas.getHeight()-apagar.getHeight(),null);
			 canvas.drawBitmap(dez,   um.getWidth()*11f, canvas.getHeight()-apagar.getHeight(),null);
			 if(numero!=0){
			 textPaint.setColor(Color.WHITE); // texto
			 textPaint.setTextAlign(Paint.Align.CENTER);
			 // Text is half the canvas height and its baseline sits at height/1.3; for an 800-high
			 // canvas that gives size 400 and a baseline near 615, horizontally centered.
			 textPaint.setTextSize(canvas.getHeight() / 2);
			 textPaint.setTypeface(font);

			 canvas.drawText(Integer.toString(numero), canvas.getWidth()/2, (int) (canvas.getHeight()/1.3f),textPaint);
			 }
			 // Each dot sets the shared paint color from its code before drawing. A code outside 1
			 // to 5 keeps the previous dot's color. The radius is um width / 10 in integer math,
			 // e.g. 90 gives 9.
			 for (Point point : points) {
					if(point.v==1)paint.setColor(Color.BLUE);
					if(point.v==2)paint.setColor(Color.MAGENTA);
					if(point.v==3)paint.setColor(Color.GREEN);
					if(point.v==4)paint.setColor(Color.RED);
					if(point.v==5)paint.setColor(Color.YELLOW);
					canvas.drawCircle(point.x, point.y, um.getWidth()/10, paint);
				}
			  }
		 
		    /**
		     * Handles only lift and move events: both add a dot in the current color, and a lift
		     * is also tested against the bottom buttons and the top swatches.
		     */
		    public boolean onTouch(View view, MotionEvent event) {
		    	if(event.getAction()== MotionEvent.ACTION_UP){
		    	// The dot is added before the hit test. A number or erase tap clears it at once,
		    	// while a swatch tap leaves a dot in the old color.
		    	Point point = new Point();
		    	point.x = event.getX();
		    	point.y = event.getY();
		    	point.v = cor;
		    	points.add(point);
		    	Log.d(TAG, "point: " + point + "Total:"+points.size());
		    	invalidate();
		    	// Columns are measured in apagar widths. With apagar 100 wide, x = 50 erases, x =
		    	// 150 falls in the empty slot, x = 250 sets 1, and x = 1150 sets 10.
		    	if(point.y>view.getHeight()-apagar.getHeight()){
			    	if(point.x<apagar.getWidth()){
			    		points.clear();
			    		numero=0;
			    	}

			        else if(point.x<=apagar.getWidth()*2){
			        	// The empty slot between erase and 1 does nothing.
			        }
			        else if(point.x<apagar.getWidth()*3&&point.x>apagar.getWidth()*2){
			        	points.clear();
			        	numero=1;
			        }
			        else if(point.x<apagar.getWidth()*4){
			        	points.clear();
			        	numero=2;
			        }
			        else if(point.x<apagar.getWidth()*5){
			        	points.clear();
			        	numero=3;
			        }
			        else if(point.x<apagar.getWidth()*6){
			        	points.clear();
			        	numero=4;
			        }
			        else if(point.x<apagar.getWidth()*7){
			        	points.clear();
			        	numero=5;
			        }
			        else if(point.x<apagar.getWidth()*8){
			        	points.clear();
			        	numero=6;
			    	}
			        else if(point.x<apagar.getWidth()*9){
			        	points.clear();
			        	numero=7;
			    	}
			        else if(point.x<apagar.getWidth()*10){
			        	points.clear();
			        	numero=8;
			    	}
			        else if(point.x<apagar.getWidth()*11){
			        	points.clear();
			        	numero=9;
			    	}
			   	    else if(point.x<apagar.getWidth()*12){
			   	    	points.clear();
			   	    	numero=10;
			    	}
		    	}
		    	else  if (point.y<corrosa.getHeight()&&point.x>voltar.getWidth()){
			        	// This range also covers the gap between one and two widths, left of the
			        	// first swatch, so a tap there picks color 1.
			        	if(point.x<voltar.getWidth()*3){
			        		cor=1;
			        	}
			        	else if (point.x<voltar.getWidth()*4){
			        		cor=2;
			        	}
		            	else if (point.x<voltar.getWidth()*5){
			        		cor=3;
			        	}
		            	else if (point.x<voltar.getWidth()*6){
			        		cor=4;
			        	}
		            	else if (point.x<voltar.getWidth()*7){
	            			// A tap at seven or more widths matches no branch and keeps the
	            			// current color.
	            			cor=5;
	            		}
		            	this.destroyDrawingCache();
		        	}
		    	
		    	}
		    		
		        // Each move event adds its own dot, so a drag leaves a dense trail; moves are
		        // never tested against the buttons.
		        if(event.getAction()== MotionEvent.ACTION_MOVE){
		        	Point point = new Point();
			    	point.x = event.getX();
			    	point.y = event.getY();
			    	point.v = cor;
			    	points.add(point);
			    	Log.d(TAG, "point: " + point + "Total:"+points.size());
			    	invalidate();
	 		    }

			    // Returning true for every event keeps the following move and lift events coming
			    // to this listener.
			    return true;
		    }
			
}
