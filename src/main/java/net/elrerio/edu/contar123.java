/*
 * Runs a finger-tracing counting game for the digits 1 to 10 in a single custom view. onTouch
 * records finger points into the shared points list and handles taps on the banana row, pen
 * buttons, size slider, language flags and end-screen buttons, then calls invalidate. onDraw
 * renders the scene and scores the trace by drawing the digit and the user's circles into
 * off-screen bitmaps, shrinking both and counting overlapping pixels. The monkey climbs in
 * proportion to that score, and at 100% the number is marked complete. The state that passes
 * between the two methods is numero, chegou, jogoFim, idioma, caneta and aumentarFonte, and the
 * first onDraw registers the sound IDs that later calls play.
 */
package net.elrerio.edu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//A View that also implements OnTouchListener.
public class contar123 extends View implements View.OnTouchListener {
    /**
     * Log tag used for the coverage debug line in onDraw.
     */
    private static final String TAG = "DrawView";

    //the touched points; a point is added on every MotionEvent ACTION_UP and ACTION_MOVE
    List<Point> points = new ArrayList<Point>();
    //create a Paint member object
    Paint paint = new Paint();
    /**
     * Shared by all text drawing in onDraw; size, colour and typeface are reset before each use
     * because earlier steps leave them changed.
     */
    Paint textPaint = new Paint();
    soundManager mSoundManager = new soundManager();

    /**
     * listaNumero holds 1 at index numero-1 once that number has been traced to 100%; the sum of
     * all ten entries decides the end of the game.
     */
    int b;
    int[] listaNumero = new int[10];
    /**
     * Base text size, recomputed in every onDraw as 1.7 times the scaled monkey width; text size
     * and circle radius both derive from it.
     */
    int carolinaInt=1;
    /**
     * Set after the error feedback has played once, so repeated error redraws stay silent until a
     * draw with no error clears it again.
     */
    private boolean doisErros = false;
    /**
     * True while the current digit is at 100%, which enables the tap on the next-number monkey in
     * onTouch.
     */
    boolean chegou = false;
    int numero;
    boolean sons = true;
    /**
     * Slider fill width in pixels, measured from the slider's left edge.
     */
    int barraX = 10;
    /**
     * Stays true until the slider is first touched; until then onDraw shows a fixed half-width
     * fill.
     */
    private boolean barrasLoad=true;
    /**
     * Size factor that scales the digit, the circles and the scoring grid; the slider sets it
     * between 0.3 and about 1.3, and it starts at 1.
     */
    float aumentarFonte=1;
    int erro=1;
    /**
     * Language index: 1 pt, 2 fr, 3 es, 4 zh, 5 de, 6 en. It selects the highlighted flag, the
     * voice set in voz and the sound IDs 10+idioma and 20+idioma.
     */
    int idioma=1;
    /**
     * 2 selects the blue pen; any other value selects magenta.
     */
    int caneta=1;
    int contaPontosTotal=0;
    /**
     * Once true, onDraw shows the end screen and onTouch only tests the three end-screen buttons.
     */
    boolean jogoFim = false;
    /**
     * contaPontosTotal counts digit pixels on the shrunken grid; contaPontos counts those pixels
     * also covered by the user's circles.
     */
    int contaPontos2,contaPontos;
    int passoMacaco;
    int contaMacaca=1;
    Bitmap fundo,banana,bananaOk,rosa,azul,barras,barras2,palmeira,macaco,macacomedo,croppedBitmap,macacoNext,dedo,carolinapeq,pulgar,btvoltar,btnovamente,btdonate,bananapalmeira,bananapalmeira2,flagpt,flagch,flagfr,flagge,flagsp,flaguk;
    View view;
    int espaco;
    Typeface font,font2;

    /**
     * Decodes every bitmap and both fonts once, then chooses the starting language from the device
     * locale. All resizing is left to onDraw because the canvas size is unknown at this point.
     */
    public contar123(Context context) {
        super(context);
        //let's set the focus so it listens for the touch input
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Sound IDs are only registered later, in the first onDraw and in voz.
        mSoundManager.initSounds(context);
        setOnTouchListener(this);
        numero=1;
        fundo = BitmapFactory.decodeResource(this.getResources(), R.drawable.fundopraia);
        banana = BitmapFactory.decodeResource(this.getResources(), R.drawable.banana);
        bananaOk= BitmapFactory.decodeResource(this.getResources(), R.drawable.bananaok);
        rosa = BitmapFactory.decodeResource(this.getResources(), R.drawable.rosa);
        azul= BitmapFactory.decodeResource(this.getResources(), R.drawable.azul);
        barras= BitmapFactory.decodeResource(this.getResources(), R.drawable.barras);
        barras2= BitmapFactory.decodeResource(this.getResources(), R.drawable.barras2);
        palmeira= BitmapFactory.decodeResource(this.getResources(), R.drawable.palmeira);
        macaco= BitmapFactory.decodeResource(this.getResources(), R.drawable.macaco);
        macacomedo= BitmapFactory.decodeResource(this.getResources(), R.drawable.macacomedo);
        macacoNext= BitmapFactory.decodeResource(this.getResources(), R.drawable.macaconext);
        dedo= BitmapFactory.decodeResource(this.getResources(), R.drawable.dedo);
        pulgar= BitmapFactory.decodeResource(this.getResources(), R.drawable.pulgar);
        btvoltar= BitmapFactory.decodeResource(this.getResources(), R.drawable.btcasa);
        btnovamente= BitmapFactory.decodeResource(this.getResources(), R.drawable.btnovamente);
        btdonate= BitmapFactory.decodeResource(this.getResources(), R.drawable.btdonate);
        bananapalmeira= BitmapFactory.decodeResource(this.getResources(), R.drawable.bananapalmeira);
        bananapalmeira2= BitmapFactory.decodeResource(this.getResources(), R.drawable.bananapalmeira2);


        flagpt= BitmapFactory.decodeResource(this.getResources(), R.drawable.flagpt);
        flagch= BitmapFactory.decodeResource(this.getResources(), R.drawable.flagch);
        flagfr= BitmapFactory.decodeResource(this.getResources(), R.drawable.flagfr);
        flagge= BitmapFactory.decodeResource(this.getResources(), R.drawable.flagge);
        flagsp= BitmapFactory.decodeResource(this.getResources(), R.drawable.flagsp);
        flaguk= BitmapFactory.decodeResource(this.getResources(), R.drawable.flaguk);

        // Computed once from the unscaled flag width, so the control spacing does not shrink when
        // onDraw later scales the flags.
        espaco = flagpt.getWidth()/3;


        font = Typeface.createFromAsset(context.getAssets(), "upa.ttf");
        font2 = Typeface.createFromAsset(context.getAssets(), "upa2.ttf");
        //set the color
        paint.setColor(Color.BLUE);
        //smooth's out the edges of what is drawn without affecting shape
        paint.setAntiAlias(true);

        //Escolha idiomas

        final Locale curLocale = this.getResources().getConfiguration().locale;
        // Default for any locale not tested below, so such devices use the same voice set as "en".
        idioma = 6;
        if(curLocale.getLanguage().equals("pt"))
        {
            idioma = 1;
        }
        if(curLocale.getLanguage().equals("fr"))
        {
            idioma = 2;
        }
        if(curLocale.getLanguage().equals("es"))
        {
            idioma = 3;
        }
        if(curLocale.getLanguage().equals("zh"))
        {
            idioma = 4;
        }
        if(curLocale.getLanguage().equals("de"))
        {
            idioma = 5;
        }
        if(curLocale.getLanguage().equals("en"))
        {
            idioma = 6;
        }
    }

    //override onDraw
    @Override
    public void onDraw(Canvas canvas) {
        // Three off-screen layers: ecran receives the yellow digit for hit-testing, ecran1 the
        // user's circles and ecran2 the red scoring digit.
        Bitmap ecran = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap ecran1 = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap ecran2 = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(ecran1);
        Canvas tempCanvas2 = new Canvas(ecran2);
        Canvas tempCanvas3 = new Canvas(ecran);

        Paint paint2 = new Paint();
        // paint2 draws the inactive flags, pens and bananas dimmed; paint10 is the translucent
        // error overlay.
        paint2.setAlpha(50);

        Paint paint10 = new Paint();
        paint10.setAlpha(80);
        paint10.setStrokeWidth(5);
        // fundo is replaced by a copy scaled to the canvas on every draw.
        fundo = Bitmap.createScaledBitmap(fundo,canvas.getWidth(),canvas.getHeight(), true);
        canvas.drawBitmap(fundo,0 , 0, null);


        //-------- ajustar tamanhos conforme o tamanho da tela

        if(banana.getWidth()*16 > canvas.getWidth())
        {
            // Shrinks the images so ten bananas plus margins fit within the width, with the
            // controls at 1.5 times that factor. For example, with a canvas 800 wide and a banana
            // 100 wide, escala is 50/100 = 0.5, the banana becomes 50 wide and a flag becomes 0.75
            // of its size; since 50*16 is not above 800, later draws skip this block.
            float escala = (float)canvas.getWidth()/16;
            escala = escala/banana.getWidth();
            banana = Bitmap.createScaledBitmap(banana,(int) (banana.getWidth()*escala),(int) (banana.getHeight()*escala), true);
            bananaOk = Bitmap.createScaledBitmap(bananaOk,(int) (bananaOk.getWidth()*escala),(int) (bananaOk.getHeight()*escala), true);
            flagpt = Bitmap.createScaledBitmap(flagpt,(int) (flagpt.getWidth()*escala*1.5),(int) (flagpt.getHeight()*escala*1.5), true);
            flagfr = Bitmap.createScaledBitmap(flagfr,(int) (flagfr.getWidth()*escala*1.5),(int) (flagfr.getHeight()*escala*1.5), true);
            flagsp = Bitmap.createScaledBitmap(flagsp,(int) (flagsp.getWidth()*escala*1.5),(int) (flagsp.getHeight()*escala*1.5), true);
            flagch = Bitmap.createScaledBitmap(flagch,(int) (flagch.getWidth()*escala*1.5),(int) (flagch.getHeight()*escala*1.5), true);
            flagge = Bitmap.createScaledBitmap(flagge,(int) (flagge.getWidth()*escala*1.5),(int) (flagge.getHeight()*escala*1.5), true);
            flaguk = Bitmap.createScaledBitmap(flaguk,(int) (flaguk.getWidth()*escala*1.5),(int) (flaguk.getHeight()*escala*1.5), true);
            azul = Bitmap.createScaledBitmap(azul,(int) (azul.getWidth()*escala*1.5),(int) (azul.getHeight()*escala*1.5), true);
            rosa = Bitmap.createScaledBitmap(rosa,(int) (rosa.getWidth()*escala*1.5),(int) (rosa.getHeight()*escala*1.5), true);
            barras = Bitmap.createScaledBitmap(barras,(int) (barras.getWidth()*escala*1.5),(int) (barras.getHeight()*escala*1.5), true);
            barras2 = Bitmap.createScaledBitmap(barras2,(int) (barras2.getWidth()*escala*1.5),(int) (barras2.getHeight()*escala*1.5), true);
            macacomedo = Bitmap.createScaledBitmap(macacomedo,(int) (macacomedo.getWidth()*escala*1.5),(int) (macacomedo.getHeight()*escala*1.5), true);
            macacoNext = Bitmap.createScaledBitmap(macacoNext,(int) (macacoNext.getWidth()*escala*1.5),(int) (macacoNext.getHeight()*escala*1.5), true);
            bananapalmeira = Bitmap.createScaledBitmap(bananapalmeira,(int) (bananapalmeira.getWidth()*escala*1.5),(int) (bananapalmeira.getHeight()*escala*1.5), true);
            bananapalmeira2 = Bitmap.createScaledBitmap(bananapalmeira2,(int) (bananapalmeira2.getWidth()*escala*1.5),(int) (bananapalmeira2.getHeight()*escala*1.5), true);
            dedo = Bitmap.createScaledBitmap(dedo,(int) (dedo.getWidth()*escala*1.5),(int) (dedo.getHeight()*escala*1.5), true);

        }
        // Scales the monkey to a third of the canvas height while keeping its aspect ratio. For
        // example, on a canvas 900 high a 200x300 monkey gives 300/300*200 = 200 wide by 300 high.
        macaco = Bitmap.createScaledBitmap(macaco,(int) ((float)canvas.getHeight()/3/macaco.getHeight()*macaco.getWidth()),canvas.getHeight()/3, true);

        palmeira = Bitmap.createScaledBitmap(palmeira,(int) (palmeira.getWidth()*((float)canvas.getHeight()/palmeira.getHeight())),canvas.getHeight(), true);
        carolinaInt = (int)(macaco.getWidth()*1.7f);

        // The slider sits right of the flags at espaco + five flag widths + espaco + three pen
        // widths, and onTouch tests against the same x offset.
        canvas.drawBitmap(barras, espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 , canvas.getHeight() - (int)(barras.getHeight()*1.2), paint);
        if (barrasLoad == true) {
            croppedBitmap = Bitmap.createBitmap(barras2, 0, 0, ( barras.getWidth()/2), barras2.getHeight());
        }
        else
        {
            // Math.max keeps the crop at least one pixel wide, because createBitmap rejects a zero
            // width.
            croppedBitmap = Bitmap.createBitmap(barras2, 0, 0, Math.max(barraX, 1), barras2.getHeight());
        }

        canvas.drawBitmap(croppedBitmap, espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 , canvas.getHeight() - (int)(barras.getHeight()*1.2), paint);

        canvas.drawBitmap(azul,espaco + flagpt.getWidth()*5 , canvas.getHeight() - azul.getHeight(), paint2);

        canvas.drawBitmap(rosa, espaco + flagpt.getWidth()*5 + espaco + azul.getWidth(), canvas.getHeight() - azul.getHeight(), paint2);
        // The dimmed pen is drawn first, then the selected one is redrawn opaque and paint takes
        // its colour, so the circles drawn below use the chosen pen.
        if (caneta == 2)
        {
            canvas.drawBitmap(azul, espaco + flagpt.getWidth()*5 , canvas.getHeight() - azul.getHeight(), paint);
            paint.setColor(Color.BLUE);
        }
        else
        {
            canvas.drawBitmap(rosa, espaco + flagpt.getWidth()*5 + espaco + azul.getWidth(), canvas.getHeight() - azul.getHeight(), paint);
            paint.setColor(Color.MAGENTA);
        }
        // All six flags are drawn dimmed in a 3x2 grid (pt fr sp on top, ch de uk below), and the
        // switch then redraws the selected flag opaque in the same position.
        canvas.drawBitmap(flagpt, espaco, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint2);
        canvas.drawBitmap(flagfr, espaco + flagpt.getWidth() + espaco/2, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint2);
        canvas.drawBitmap(flagsp, espaco+ flagpt.getWidth()*2 + espaco, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint2);
        canvas.drawBitmap(flagch, espaco, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint2);
        canvas.drawBitmap(flagge, espaco + flagpt.getWidth() + espaco/2, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint2);
        canvas.drawBitmap(flaguk, espaco+ flagpt.getWidth()*2 + espaco, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint2);

        switch (idioma) {
            case 1:
                canvas.drawBitmap(flagpt, espaco, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint);
                break;
            case 2:
                canvas.drawBitmap(flagfr, espaco + flagpt.getWidth() + espaco/2, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint);
                break;
            case 3:
                canvas.drawBitmap(flagsp, espaco+ flagpt.getWidth()*2 + espaco, canvas.getHeight() - (int)(flagpt.getHeight() * 2.5), paint);
                break;
            case 4:
                canvas.drawBitmap(flagch, espaco, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint);
                break;
            case 5:
                canvas.drawBitmap(flagge, espaco + flagpt.getWidth() + espaco/2, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint);
                break;
            case 6:
                canvas.drawBitmap(flaguk, espaco+ flagpt.getWidth()*2 + espaco, canvas.getHeight() - (flagpt.getHeight() ) - espaco/2, paint);
                break;
        }
// pt fr sp
// ch de uk

        textPaint.setColor(Color.YELLOW);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((int)(carolinaInt *2.8*aumentarFonte));
        textPaint.setTypeface(font);
        // Baseline moves with the size factor. For example, with height 1000 and aumentarFonte 1
        // the baseline is at 1000/1.4, about 714.
        canvas.drawText(Integer.toString(numero), canvas.getWidth()/2, (int)(canvas.getHeight()/(1.5-(aumentarFonte/10))), textPaint);
        // Copies the same yellow digit into ecran so the touched points can be checked against its
        // pixels.
        tempCanvas3.drawText(Integer.toString(numero), canvas.getWidth()/2, (int)(canvas.getHeight()/(1.5-(aumentarFonte/10))), textPaint);

        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((int)(carolinaInt *2.8*aumentarFonte));
        textPaint.setTypeface(font2);
        // The red digit in the second font goes only into ecran2 and is never shown; its pixels
        // form the area that the trace must cover.
        tempCanvas2.drawText(Integer.toString(numero), canvas.getWidth()/2, (int)(canvas.getHeight()/(1.5-(aumentarFonte/10))), textPaint);

        // Banana i sits at x = i banana widths, which leaves slot 0 free as the step-back button.
        // Bananas up to numero are opaque, the rest dimmed, and completed numbers get the bananaOk
        // overlay.
        for (int i=1;i<=10; i++) {
            if (i<=numero)
                canvas.drawBitmap(banana,banana.getWidth()  + (i-1) * banana.getWidth(), 0, null);
            else
                canvas.drawBitmap(banana,banana.getWidth()  + (i-1)*banana.getWidth(), 0, paint2);
            if (listaNumero[i-1] == 1) {
                canvas.drawBitmap(bananaOk,banana.getWidth()  + (i-1) * bananaOk.getWidth(), 0, null);
            }
        }
        //check whether any point lies on the yellow digit drawn into ecran
        int conta = 0;
        // Only points inside the drawing band between the banana row and the bottom controls
        // count, and one point on an exactly yellow pixel of ecran is enough to take the error
        // path.
        for (Point point : points) {
            if ((point.y < canvas.getHeight()- azul.getHeight()) && (point.y>banana.getHeight())) {
                int pixel = ecran.getPixel((int) point.x, (int) point.y);
                if (pixel == Color.YELLOW) {
                    conta++;
                    break;
                }
            }
        }


        if(conta <=0) {
            doisErros = false;
            //draw the points as small circles
            for (Point point : points) {
                if ((point.y < canvas.getHeight()- azul.getHeight()) && (point.y>banana.getHeight())) {
                    // Radius uses integer division first. For example, carolinaInt 340 gives 340/4
                    // = 85 and then 85 at size factor 1.
                    canvas.drawCircle(point.x, point.y, (int)(carolinaInt/4*aumentarFonte), paint);
                    tempCanvas.drawCircle(point.x, point.y, (int)(carolinaInt/4*aumentarFonte), paint);
                }
            }
        // Both layers are shrunk to a small square grid, so coverage is scored per coarse cell
        // rather than per screen pixel. For example, factor 1 gives (int)(15*1.7) = 25 and factor
        // 0.3 gives (int)(15*5.67) = 85.
        int ampliarPixel = (int)(15*(float)(1.7/aumentarFonte));
            ecran1 = Bitmap.createScaledBitmap(ecran1, ampliarPixel, ampliarPixel, true);
            ecran2 = Bitmap.createScaledBitmap(ecran2, ampliarPixel, ampliarPixel, true);

        int[] allpixels = new int[ecran1.getHeight() * ecran1.getWidth()];
        int[] allpixels2 = new int[ecran2.getHeight() * ecran2.getWidth()];
        // Reads the (n-1)x(n-1) block starting at (1,1) into rows of stride n, so the last slot of
        // each row and the final row stay 0 and are never counted.
        ecran1.getPixels(allpixels, 0, ampliarPixel,1,1, ampliarPixel-1, ampliarPixel-1);
        ecran2.getPixels(allpixels2, 0, ampliarPixel,1,1, ampliarPixel-1, ampliarPixel-1);
            contaPontosTotal = 0;
            contaPontos = 0;
        // A cell counts toward the total when the red digit touches it, and counts as covered only
        // when a circle also touches the same cell.
        for (int i = 1; i < ampliarPixel*ampliarPixel; i++) {
            if(allpixels2[i] !=0) {
                contaPontosTotal++;
                if (allpixels[i] != 0)
                {
                    contaPontos++;
                }
             }
        }
        canvas.drawBitmap(palmeira,(canvas.getWidth() - palmeira.getWidth()) , 0, null);
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((int)(carolinaInt *2.8*aumentarFonte));
        textPaint.setTypeface(font);
        // The yellow digit is redrawn over the circles so it stays visible above the trace.
        canvas.drawText(Integer.toString(numero), canvas.getWidth()/2, (int)(canvas.getHeight()/(1.5-(aumentarFonte/10))), textPaint);

        // Truncates toward zero, so 99.9% coverage is still below 100. When the total is 0, 0/0
        // gives NaN and the int cast yields 0.
        int percentagem = (int)(((float)contaPontos / contaPontosTotal)*100);

        Log.d(TAG, "percentagem: " + percentagem + "Parcela " + contaPontos +" TotalPontos" + contaPontosTotal);
        textPaint.setTextSize(16);

        textPaint.setColor(Color.YELLOW);
        textPaint.setTypeface(font2);

        canvas.drawText(Integer.toString(percentagem)+"%",(canvas.getWidth()-50) , (canvas.getHeight()-20), textPaint);
        if (percentagem != 100){
            // The monkey rises linearly with the percentage. For example, with height 1000, monkey
            // 333 and palm banana 50, the range is 1000-333-100 = 567, so at 50% it is drawn at
            // 667-283 = 384.
            canvas.drawBitmap(macaco,canvas.getWidth()- macaco.getWidth()  , canvas.getHeight() - macaco.getHeight()-(int)((canvas.getHeight() - macaco.getHeight() - (2 * bananapalmeira2.getHeight()))*((float)percentagem/100)), null);
            canvas.drawBitmap(bananapalmeira2,canvas.getWidth()-((int)(bananapalmeira2.getWidth()*0.8))  , bananapalmeira2.getHeight(), null);
        }
        else {
            // At full coverage the next-number monkey appears with the next digit beside it (10
            // wraps to 1), and the arrival sound plays again on each redraw while the trace stays
            // complete.
            chegou = true;
            canvas.drawBitmap(macacoNext, canvas.getWidth()-((int)(macacoNext.getWidth()*0.8)) , bananapalmeira2.getHeight()*3, null);
            mSoundManager.playSound(27);
            textPaint.setColor(Color.GREEN);
            textPaint.setTextSize((int)(carolinaInt *2.8*aumentarFonte/5));
            textPaint.setTypeface(font);
            canvas.drawText(Integer.toString(numero==10?1:(numero+1)), canvas.getWidth()-macacoNext.getWidth()+40,bananapalmeira2.getHeight()*3+ macacoNext.getHeight()/2, textPaint);

            // Marks the current number done; the loop then sums all ten flags to see whether every
            // number has been finished.
            listaNumero[numero - 1] = 1;
            int soma = 0;
            for (int i =0; i<=9;i++) {
               soma = soma+listaNumero[i];
            }
            if (soma==10)
            {
                jogoFim = true;

                // The end screen is painted over everything. The three buttons are scaled here to
                // a fifth of the width and placed at x 0, 2 and 4 button widths; onTouch uses
                // btvoltar's width from this scaling for its hit tests.
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(fundo,0 , 0, null);
                pulgar = Bitmap.createScaledBitmap(pulgar, canvas.getHeight()/2, canvas.getHeight()/2, true);
                btvoltar = Bitmap.createScaledBitmap(btvoltar, canvas.getWidth()/5, canvas.getWidth()/5, true);
                btnovamente = Bitmap.createScaledBitmap(btnovamente, canvas.getWidth()/5, canvas.getWidth()/5, true);
                btdonate = Bitmap.createScaledBitmap(btdonate, canvas.getWidth()/5, canvas.getWidth()/5, true);
                canvas.drawBitmap(pulgar, (canvas.getWidth()-pulgar.getWidth())/2, 0, null);
                canvas.drawBitmap(btvoltar, 0, canvas.getHeight()-btvoltar.getHeight(), null);
                canvas.drawBitmap(btnovamente, btvoltar.getWidth()*2, canvas.getHeight()-btvoltar.getHeight(), null);
                canvas.drawBitmap(btdonate, btvoltar.getWidth()*4, canvas.getHeight()-btvoltar.getHeight(), null);

            }

        }
        }
        else {
            // Error path: the trace is discarded and the scared monkey is shown, and chegou is
            // reset so the next-number tap stays off.
            points.clear();

            chegou = false;
            canvas.drawBitmap(palmeira,(canvas.getWidth() - palmeira.getWidth()), 0, null);
            canvas.drawBitmap(macacomedo, canvas.getWidth() - macacomedo.getWidth(), canvas.getHeight() - macacomedo.getHeight(), null);
            // The sound, overlay and redrawn digit happen only on the first error draw of a run;
            // doisErros blocks repeats until a draw without error resets it.
            if (doisErros == false) {
                mSoundManager.playSound(20);
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2, paint10);
                textPaint.setColor(Color.YELLOW);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize((int) (carolinaInt * 2.8 * aumentarFonte));
                textPaint.setTypeface(font);
                canvas.drawText(Integer.toString(numero), canvas.getWidth() / 2, (int) (canvas.getHeight() / (1.5 - (aumentarFonte / 10))), textPaint);
                points.clear();
                // The spoken error for the current language (20+idioma) follows the monkey sound a
                // second later, without holding up the drawing thread.
                postDelayed(() -> mSoundManager.playSound(20 + idioma), 1000);
                doisErros = true;
            }
        }
        // Runs once, on the first draw. IDs 11-16 are language names, 20 is the monkey error,
        // 21-26 spoken errors and 27 arrival; both the 11-16 and 21-26 ranges follow idioma's
        // order pt fr sp ch de uk.
        if (sons == true) {
            mSoundManager.addSound(11, R.raw.passapt);
            mSoundManager.addSound(12, R.raw.passafr);
            mSoundManager.addSound(13, R.raw.passasp);
            mSoundManager.addSound(14, R.raw.passach);
            mSoundManager.addSound(15, R.raw.passade);
            mSoundManager.addSound(16, R.raw.passauk);
            mSoundManager.addSound(20, R.raw.erromacaco);
            mSoundManager.addSound(21, R.raw.erropt);
            mSoundManager.addSound(22, R.raw.errofr);
            mSoundManager.addSound(23, R.raw.errosp);
            mSoundManager.addSound(24, R.raw.erroch);
            mSoundManager.addSound(25, R.raw.errode);
            mSoundManager.addSound(26, R.raw.errouk);
            mSoundManager.addSound(27, R.raw.chegou);
            sons = false;
            // voz fills IDs 1-10 with the number voices before the greeting for the current
            // language plays.
            voz();
            mSoundManager.playSound(10 + idioma);
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Taps and finished strokes are handled on ACTION_UP; ACTION_DOWN is ignored, so a stroke
        // records points from its first move onward.
        if (event.getAction() == MotionEvent.ACTION_UP)
         {
             if (jogoFim == true) {
                 points.clear();
                 // The buttons are tested left to right along the bottom strip: home closes the
                 // screen, the middle one restarts and the right one opens a web page.
                 if (event.getX() < btvoltar.getWidth() && event.getY() > view.getHeight()-btvoltar.getHeight()) {
                     // The cast requires the view's context to be an Activity.
                     Activity activity = (Activity) getContext();
                     activity.finish();
                 }
                 else if (event.getX() > btvoltar.getWidth()* 2 && event.getX() < btvoltar.getWidth()* 3 && event.getY() > view.getHeight()-btvoltar.getHeight()) {
                     // Restart clears all completed numbers and starts again at 1; invalidate
                     // redraws the normal game.
                     jogoFim = false;
                     listaNumero = new int[10];
                     numero = 1;
                     chegou = false;
                     invalidate();
                 }
                 else if (event.getX() > btvoltar.getWidth()* 4 && event.getY() > view.getHeight()-btvoltar.getHeight()) {
                     Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.counting-game.example"));
                     Activity activity = (Activity) getContext();
                     activity.startActivity(browserIntent);
                 }
             }
             else
             {
            // A tap is stored as a point before any control test, so a tap on the drawing area
            // also scores as a dot.
            Point point = new Point();
            point.x = event.getX();
            point.y = event.getY();
            point.v = 1;
            points.add(point);
            contaMacaca++;
            // invalidate only schedules a redraw, so the points.clear calls below still take
            // effect before onDraw next sees the list.
            invalidate();
            if (numero<=10) {
                // Advancing works only after the digit reached 100%, and only for a tap in the
                // next-number monkey's area at the right.
                if (chegou == true && point.x >= view.getWidth() - macacoNext.getWidth() && point.y < bananapalmeira2.getHeight() * 2 + macaco.getHeight()) {
                    // pulo para pripimo.

                    numero++;
                    chegou = false;
                    if (numero==11)
                        numero = 1;
                    mSoundManager.playSound(numero);
                    points.clear();
                }
                else if (chegou == false && point.x >= view.getWidth() - macaco.getWidth() && point.y > view.getHeight()-macaco.getHeight()-(contaPontos*passoMacaco) && point.y <  view.getHeight()-(contaPontos*3) ) {
                    // A tap on the climbing monkey before the goal only plays the monkey sound.
                    mSoundManager.playSound(20);
                }

            }
                if (numero>1) {
                    // The empty slot left of the banana row steps back one number, but not below
                    // 1.
                    if (point.x >= 0 && point.x < banana.getWidth() && point.y >= 0 && point.y < banana.getHeight()) {
                        numero--;
                        chegou = false;
                        mSoundManager.playSound(numero);
                        points.clear();
                    }
                }

                if (point.x >= banana.getWidth() && point.x < banana.getWidth()+banana.getWidth()*10 && point.y >= 0 && point.y < banana.getHeight()) {
                    // Maps the tapped banana to its number. For example, with bananas 50 wide a
                    // tap at x 180 gives (180-50)/50 = 2.6, truncated to 2, plus 1 = 3.
                    numero = (int)((point.x-banana.getWidth())/banana.getWidth())+1;
                    chegou = false;
                    mSoundManager.playSound(numero);
                    points.clear();
                }

                // Pen buttons: the blue one sits at espaco + five flag widths and the magenta one
                // one espaco plus a pen width further right, matching onDraw.
                if (point.x > espaco + flagpt.getWidth()*5 && point.x < espaco + flagpt.getWidth()*5 + azul.getWidth() && point.y > view.getHeight() - azul.getHeight()) {
                    caneta = 2;

                }
                else if (point.x > espaco + flagpt.getWidth()*5 + espaco + azul.getWidth() && point.x < espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()+ azul.getWidth() && point.y > view.getHeight() - azul.getHeight()) {
                    caneta = 1;
                }

                if (point.x > espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 && point.x < espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3+ barras.getWidth() && point.y > view.getHeight() - barras.getHeight()) {
                    // Reduces to x minus the slider's left edge. Then the integer division gives
                    // whole percents: a 200-wide slider touched 100 in gives 10000/200 = 50, so
                    // 0.5, plus 0.3 = 0.8.
                    barraX = (int)(barras.getWidth()-(espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 + barras.getWidth()-point.x));
                    aumentarFonte = (barraX*100)/barras.getWidth();
                    aumentarFonte = aumentarFonte /100;
                    aumentarFonte = aumentarFonte +0.3f;
                    barrasLoad = false;
                    // Clears the trace because a new size changes the digit and the scoring grid,
                    // so earlier points no longer line up.
                    points.clear();

                }
                // Flag area: the row split is at height minus (flag height + espaco/2), and the
                // columns use the same spacing as onDraw. A tap in a gap between columns keeps the
                // current language.
                if (point.y > view.getHeight() - (int)(flagpt.getHeight() * 2.5) && point.x < flagpt.getWidth()*3+espaco*2) {
                    points.clear();
                    if (point.y < (view.getHeight() - (flagpt.getHeight()+espaco/2) ))
                    {
                        if (point.x < espaco + flagpt.getWidth()) {
                            idioma = 1;
                        }
                        else if (point.x < espaco + espaco/2 + flagpt.getWidth()*2) {
                            idioma = 2;
                        }
                        else if (point.x < espaco*2+ flagpt.getWidth()*3) {
                            idioma = 3;
                        }
                    }
                    else {
                        if (point.x < espaco + flagpt.getWidth()) {
                            idioma = 4;
                        }
                        else if (point.x < espaco + espaco/2 + flagpt.getWidth()*2) {
                            idioma = 5;
                        }
                        else if (point.x < espaco*2+ flagpt.getWidth()*3) {
                            idioma = 6;
                        }
                    }
                    // Plays the language name, then voz reloads IDs 1-10 so later number sounds
                    // use that language.
                    mSoundManager.playSound(idioma + 10);

                    voz();

                    }
                }
            }

        // Dragging adds points and can drag the slider; unlike a tap, a move never changes number,
        // pen or language.
        if (event.getAction() == MotionEvent.ACTION_MOVE && jogoFim==false) {
            Point point = new Point();
            point.x = event.getX();
            point.y = event.getY();
            point.v = 1;
            points.add(point);
            contaMacaca++;
            if (point.x > espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 && point.x < espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3+ barras.getWidth() && point.y > view.getHeight() - barras.getHeight()) {
                barraX = (int)(barras.getWidth()-(espaco + flagpt.getWidth()*5 + espaco + azul.getWidth()*3 + barras.getWidth()-point.x));
                aumentarFonte = (barraX*100)/barras.getWidth();
                aumentarFonte = aumentarFonte /100;
                aumentarFonte = aumentarFonte +0.3f;
                barrasLoad = false;
            }

            invalidate();
        }
        // Returning true consumes the event, so the view keeps receiving the rest of each gesture.
        return true;
    }
    /**
     * Registers the ten number voices of the current language under sound IDs 1-10, replacing any
     * earlier set. idioma must be 1 to 6, or voz_actual stays null and the loop below fails.
     */
    public void voz() {
        int[] voz_actual=null;
        int[] vozpt = {R.raw.pt1,R.raw.pt2,R.raw.pt3,R.raw.pt4,R.raw.pt5,R.raw.pt6,R.raw.pt7,R.raw.pt8,R.raw.pt9,R.raw.pt10};
        int[] vozuk = {R.raw.uk1,R.raw.uk2,R.raw.uk3,R.raw.uk4,R.raw.uk5,R.raw.uk6,R.raw.uk7,R.raw.uk8,R.raw.uk9,R.raw.uk10};
        int[] vozsp = {R.raw.sp1,R.raw.sp2,R.raw.sp3,R.raw.sp4,R.raw.sp5,R.raw.sp6,R.raw.sp7,R.raw.sp8,R.raw.sp9,R.raw.sp10};
        int[] vozfr = {R.raw.fr1,R.raw.fr2,R.raw.fr3,R.raw.fr4,R.raw.fr5,R.raw.fr6,R.raw.fr7,R.raw.fr8,R.raw.fr9,R.raw.fr10};
        int[] vozde = {R.raw.de1,R.raw.de2,R.raw.de3,R.raw.de4,R.raw.de5,R.raw.de6,R.raw.de7,R.raw.de8,R.raw.de9,R.raw.de10};
        int[] vozch = {R.raw.ch1,R.raw.ch2,R.raw.ch3,R.raw.ch4,R.raw.ch5,R.raw.ch6,R.raw.ch7,R.raw.ch8,R.raw.ch9,R.raw.ch10};

        if (idioma==1)
            voz_actual = vozpt;
        if (idioma==2)
            voz_actual = vozfr;
        if (idioma==3)
            voz_actual = vozsp;
        if (idioma==4)
            voz_actual = vozch;
        if (idioma==5)
            voz_actual = vozde;
        if (idioma==6)
            voz_actual = vozuk;
        // ID i holds the voice for number i, so playSound(numero) speaks the current number.
        for (int i=1; i <= 10; i++)
        {
            mSoundManager.addSound(i, voz_actual[i-1]);
        }
    }
}
