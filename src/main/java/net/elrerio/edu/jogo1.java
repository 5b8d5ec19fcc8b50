/*
 * Counting screen that shows a number from 1 to 10 and speaks it in one of six languages. onCreate
 * picks the language from the device locale, then voz registers that language's ten clips with the
 * soundManager under ids 1 to 10 and plays the current count. mais, menos and repetir change or
 * replay counter, update the text view and play the sound whose id equals counter. trocaIdioma
 * switches language from a tapped view's tag, and six flag images are dimmed except the selected
 * one.
 */
package net.elrerio.edu;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class jogo1 extends Activity  {
	/**
	 * Current number shown and spoken, kept between 1 and 10 by mais and menos; it also serves as
	 * the sound id passed to playSound.
	 */
	int counter;
	TextView total;
    Button add,sub;
    soundManager mSoundManager = new soundManager();
    /**
     * Language code 1 to 6 (pt, fr, es, zh, de, en in the locale checks); it selects both the
     * voice array in voz and which flag is opaque.
     */
    private int idioma;
    ImageView fr,ch,ge,pt,sp,uk;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jogo1);
        setVolumeControlStream(AudioManager.STREAM_MUSIC); 
        
        idioma=1;
        
		// voz adds clips to this manager, so the manager is set up before any switch case calls
		// voz.
		mSoundManager.initSounds(this);
        counter=1;
        
        
		Locale curLocale = getResources().getConfiguration().locale;
        
		// Any language other than the five checked keeps 6, the same result as English.
		idioma=6;
		if(curLocale.getLanguage().equals("pt")){idioma=1;};
		if(curLocale.getLanguage().equals("fr")){idioma=2;};
		if(curLocale.getLanguage().equals("es")){idioma=3;};
		if(curLocale.getLanguage().equals("zh")){idioma=4;};
		if(curLocale.getLanguage().equals("de")){idioma=5;};
		if(curLocale.getLanguage().equals("en")){idioma=6;};
		
		
       // The flags are looked up before the switch because every case sets their alpha.
       ch = findViewById(R.id.ch);
       fr = findViewById(R.id.fr);
       ge = findViewById(R.id.ge);
       pt = findViewById(R.id.pt);
       uk = findViewById(R.id.uk);
       sp = findViewById(R.id.sp);
       
		// Each case loads the chosen voice set and speaks the current count, then dims every flag
		// to alpha 70 and shows the selected one at 255; for example, a French locale gives idioma
		// 2, so only fr is opaque.
		switch(idioma){
		 case 1: 

		 voz();
		 ch.setAlpha(70);
		 fr.setAlpha(70);
		 sp.setAlpha(70);
		 ge.setAlpha(70);
		 uk.setAlpha(70);
		 pt.setAlpha(255);
		 
		 break;
		 
			
		 case 2: 

		 voz();
		 ch.setAlpha(70);
		 fr.setAlpha(255);
		 sp.setAlpha(70);
		 ge.setAlpha(70);
		 uk.setAlpha(70);
		 pt.setAlpha(70);
		 
		 break;
		 
		 case 3: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(255);
			 ge.setAlpha(70);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;   
			 
		 case 4: 

			 voz();
			 ch.setAlpha(255);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(70);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;
			 
			 
		 case 5: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(255);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;
			 
		 case 6: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(70);
			 uk.setAlpha(255);
			 pt.setAlpha(70);
			 
			 break;
		}
		
		
        
		total=findViewById(R.id.textView1);      
		
       
    }
  
  /**
   * Steps the count up and wraps 10 back to 1 (9 becomes 10, 10 becomes 1), zooms the text to
   * twice its size around its centre over one second, then speaks the new number.
   */
  public void mais(View v){
  	if (counter<10){
  		counter++;
  	}
  	else
  	{counter=1;}
  	
  	AnimationSet set = new AnimationSet(true);
  	Animation animation = new ScaleAnimation(1.00f, 2f, 1.00f, 2f,
  			Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
  	animation.setDuration(1000);
  	animation.setStartOffset(0);
  	// Keeps the text at double size after the animation ends; the next tap builds a new animation
  	// that starts again from scale 1.
  	animation.setFillAfter(true);

  	set.addAnimation(animation);
  	total.startAnimation(set);

    	
    total.setText(""+counter);
    mSoundManager.playSound(counter);
  }
  
  /**
   * Steps down but stops at 1 instead of wrapping, so at 1 the same number is shown and spoken
   * again; no zoom is run here.
   */
  public void menos(View v){
  	if (counter>1){
    	counter--;
  	}
    total.setText(""+counter);
    mSoundManager.playSound(counter);
  }
  
  
  /**
   * Replays the current number's clip with the same zoom as mais, leaving counter unchanged.
   */
  public void repetir(View v){
  	
  	AnimationSet set = new AnimationSet(true);
  	Animation animation = new ScaleAnimation(1.00f, 2f, 1.00f, 2f,
  			Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
  	animation.setDuration(1000);
  	animation.setStartOffset(0);
  	animation.setFillAfter(true);

  	set.addAnimation(animation);
  	total.startAnimation(set);

    mSoundManager.playSound(counter);
  	
  }
  
  
  public void voltar(View v){
  	finish();
   
  	
  }

  /**
   * Reads the new language code from the tapped view's tag, which must be a String holding 1 to 6;
   * any other number matches no case, so the voice and flags stay as they were, and a non-numeric
   * tag throws NumberFormatException.
   */
  public void trocaIdioma(View v){
	 
	 idioma=Integer.parseInt((String)v.getTag());
	 switch(idioma){
	 case 1: 

		 voz();
		 ch.setAlpha(70);
		 fr.setAlpha(70);
		 sp.setAlpha(70);
		 ge.setAlpha(70);
		 uk.setAlpha(70);
		 pt.setAlpha(255);
		 
		 break;
		 
			
		 case 2: 

		 voz();
		 ch.setAlpha(70);
		 fr.setAlpha(255);
		 sp.setAlpha(70);
		 ge.setAlpha(70);
		 uk.setAlpha(70);
		 pt.setAlpha(70);
		 
		 break;
		 
		 case 3: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(255);
			 ge.setAlpha(70);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;   
			 
		 case 4: 

			 voz();
			 ch.setAlpha(255);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(70);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;
			 
			 
		 case 5: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(255);
			 uk.setAlpha(70);
			 pt.setAlpha(70);
			 
			 break;
			 
		 case 6: 

			 voz();
			 ch.setAlpha(70);
			 fr.setAlpha(70);
			 sp.setAlpha(70);
			 ge.setAlpha(70);
			 uk.setAlpha(255);
			 pt.setAlpha(70);
			 
			 break;
	 }
	 
  }

  
  /**
   * Builds one array of ten raw clip ids per language, picks the one matching idioma and registers
   * clip n under sound id n, so that playSound(counter) plays the clip for that number; it then
   * speaks the current count at once.
   */
  public void voz(){
 	  
 		int vozpt[]={R.raw.pt1,R.raw.pt2,R.raw.pt3,R.raw.pt4,R.raw.pt5,R.raw.pt6,R.raw.pt7,R.raw.pt8,R.raw.pt9,R.raw.pt10};
 		int vozuk[]={R.raw.uk1,R.raw.uk2,R.raw.uk3,R.raw.uk4,R.raw.uk5,R.raw.uk6,R.raw.uk7,R.raw.uk8,R.raw.uk9,R.raw.uk10};
 		int vozsp[]={R.raw.sp1,R.raw.sp2,R.raw.sp3,R.raw.sp4,R.raw.sp5,R.raw.sp6,R.raw.sp7,R.raw.sp8,R.raw.sp9,R.raw.sp10};
 		int vozfr[]={R.raw.fr1,R.raw.fr2,R.raw.fr3,R.raw.fr4,R.raw.fr5,R.raw.fr6,R.raw.fr7,R.raw.fr8,R.raw.fr9,R.raw.fr10};
 		int vozde[]={R.raw.de1,R.raw.de2,R.raw.de3,R.raw.de4,R.raw.de5,R.raw.de6,R.raw.de7,R.raw.de8,R.raw.de9,R.raw.de10};
 		int vozch[]={R.raw.ch1,R.raw.ch2,R.raw.ch3,R.raw.ch4,R.raw.ch5,R.raw.ch6,R.raw.ch7,R.raw.ch8,R.raw.ch9,R.raw.ch10};

 		// voz is only called from switch cases 1 to 6, so one of the checks below always sets
 		// this.
 		int []voz_actual=null;
 	 
 	  	 
	 	if (idioma==1){voz_actual=vozpt;}; 
 	 	if (idioma==2){voz_actual=vozfr;}; 
 	 	if (idioma==3){voz_actual=vozsp;}; 
 	 	if (idioma==4){voz_actual=vozch;}; 
 	 	if (idioma==5){voz_actual=vozde;}; 
 	 	if (idioma==6){voz_actual=vozuk;}; 
 	  	
 	  	// seq runs from 1 to 10 while the array index is seq-1; for example, sound id 3 maps to
 	  	// the third clip.
 	  	for(int seq=1;seq<=10;seq++){
        	mSoundManager.addSound(seq, voz_actual[seq-1]);
        }
        mSoundManager.playSound(counter);
 	  	  
   }

  
  
}
