/*
 * Runs a number-tracing game as a touch-driven View: a digit from 1 to 10 is shown large, and the
 * child traces it while a monkey climbs a palm tree in step with the strokes that land on the
 * glyph. onTouch stores each ACTION_MOVE and ACTION_UP position in points, handles the on-screen
 * controls (back button, banana number bar, next-number monkey, snake, pen colours, size slider,
 * language flags) and calls invalidate. onDraw then rebuilds the climb from the whole points list
 * on every frame. Stroke hits are judged by drawing the digit into an offscreen bitmap in two
 * fonts and reading the pixel under each point. State such as numero, chegou, macacaPresente and
 * contaMacaca is shared by both methods, and voz rebinds the number sound ids whenever the
 * language changes.
 */
package net.elrerio.edu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Registers itself as its own touch listener in the constructor, so every touch on the view
 * reaches onTouch, which returns true and so consumes it.
 */
public class CopyOfcontar123 extends View implements View.OnTouchListener {
	private static final String TAG = "DrawView";
	/**
	 * Random value in [0, canvas height / 15), drawn anew each frame. It shifts the snake sideways
	 * and, after its first frame, upward; onTouch widens the snake hit area by the last value.
	 */
	int snakeOffset;
	Bitmap fundo;
	/**
	 * Every recorded touch position since the last clear. onDraw rescans all of them each frame,
	 * so the climb height depends on the whole list, not just on new points.
	 */
	List<Point> points = new ArrayList<Point>();
	Paint paint = new Paint();
	Paint textPaint = new Paint();
	int contaPontos2;
	soundManager mSoundManager = new soundManager();
	/**
	 * One flag per number 1..10 at index numero - 1. It is set to 1 when the monkey reaches the
	 * top for that number, which overlays bananaOk on that banana, and nothing here sets it back.
	 */
	int[] listaNumero = new int[10];
	/**
	 * True after a frame that played the error sounds. The next frame with no yellow hit clears
	 * it, so the error sounds do not fire on back-to-back error frames.
	 */
	private boolean doisErros = false;
	/**
	 * Set once the monkey reaches the top for the current number. It limits the arrival sound to
	 * the first such frame, enables the next-number tap and blocks the snake; every number change
	 * resets it.
	 */
	boolean chegou = false;
	View view;
	/**
	 * Filled width of the size slider in pixels, measured from the slider's left edge.
	 */
	int barraX = 10;
	/**
	 * Digit size factor. The slider maps it into 0.8..1.79, and it also scales the stroke dots and
	 * moves the digit's baseline.
	 */
	float aumentarFonte = 1;
	int erro = 1;
	/**
	 * Language 1..6 in the order pt, fr, es, zh, de, en. It follows the flag order and the sound
	 * id offsets +10 (name) and +20 (error).
	 */
	int idioma = 1;
	/**
	 * Pen choice: 2 draws strokes in blue, any other value in magenta.
	 */
	int caneta = 1;
	int contaPontosTotal = 0;
	/**
	 * Net climb in points, recomputed in every onDraw; onTouch reads the last value to find where
	 * the monkey is.
	 */
	int contaPontos;
	/**
	 * Counts touch events, both MOVE and UP. The snake appears on a frame where this is a multiple
	 * of 50.
	 */
	int contaMacaca = 1;
	/**
	 * True while the snake is on screen. New points then carry v = -1, so tracing pulls the monkey
	 * down.
	 */
	boolean macacaPresente = false;
	/**
	 * Digit being traced, kept in 1..10 by every update: the next tap wraps 11 to 1, the back
	 * button only acts above 1, and the banana bar maps to 1..10.
	 */
	int numero;
	Bitmap voltar, banana, bananaOk, rosa, azul, barras, barras2,
			palmeira, macaco, macacomedo, macacoNext, dedo, bananapalmeira,
			bananapalmeira2, cobra, carolina,carolinapeq;
	Bitmap flagpt, flagch, flagfr, flagge, flagsp, flaguk;
	/**
	 * espaco is the gap unit for the bottom controls, a third of the unscaled flag width, and
	 * keeps that value after onDraw rescales the flags. carolinaInt is carolina's width, the size
	 * base for the text and the stroke dots.
	 */
	int espaco,carolinaInt;
	Bitmap croppedBitmap;
	Typeface font, font2;
	/**
	 * Pixels the monkey rises per net point, one hundredth of the display height; a 1280 px
	 * display gives 12.
	 */
	int passoMacaco;
	Bitmap repetir, seguinte;
	/**
	 * Becomes true the first time the snake is tapped away. Until then the pointing hand dedo is
	 * drawn beside the snake.
	 */
	boolean  primeiraCobra;

	/**
	 * Loads sounds, bitmaps and fonts, picks the language from the device locale and plays its
	 * name. Ids 1..10 are first registered with the Portuguese clips and then rebound by voz for
	 * the chosen language.
	 */
	public CopyOfcontar123(Context context) {
		super(context);
		// Focus must be on this view so that events can be handled.
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		mSoundManager.initSounds(context);
		mSoundManager.addSound(1, R.raw.pt1);
		mSoundManager.addSound(2, R.raw.pt2);
		mSoundManager.addSound(3, R.raw.pt3);
		mSoundManager.addSound(4, R.raw.pt4);
		mSoundManager.addSound(5, R.raw.pt5);
		mSoundManager.addSound(6, R.raw.pt6);
		mSoundManager.addSound(7, R.raw.pt7);
		mSoundManager.addSound(8, R.raw.pt8);
		mSoundManager.addSound(9, R.raw.pt9);
		mSoundManager.addSound(10, R.raw.pt10);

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
		mSoundManager.addSound(29, R.raw.cobra);
		mSoundManager.addSound(30, R.raw.mataste);

		this.setOnTouchListener(this);

		numero = 1;
		voltar = BitmapFactory.decodeResource(getResources(),
				R.drawable.voltar);
		banana = BitmapFactory
				.decodeResource(getResources(), R.drawable.banana);
		bananaOk = BitmapFactory.decodeResource(getResources(),
				R.drawable.bananaok);
		rosa = BitmapFactory.decodeResource(getResources(), R.drawable.rosa);
		azul = BitmapFactory.decodeResource(getResources(), R.drawable.azul);
		barras = BitmapFactory.decodeResource(getResources(), R.drawable.barras);
		barras2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.barras2);
		palmeira = BitmapFactory.decodeResource(getResources(),
				R.drawable.palmeira);
		macaco = BitmapFactory.decodeResource(getResources(), R.drawable.macaco);
		macacomedo = BitmapFactory.decodeResource(getResources(),R.drawable.macacomedo);
		macacoNext = BitmapFactory.decodeResource(getResources(),
				R.drawable.macaconext);
		dedo = BitmapFactory.decodeResource(getResources(), R.drawable.dedo);
		bananapalmeira = BitmapFactory.decodeResource(getResources(),
				R.drawable.bananapalmeira);
		bananapalmeira2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.bananapalmeira2);
		fundo = BitmapFactory.decodeResource(getResources(), R.drawable.fundopraia);
		repetir = BitmapFactory.decodeResource(getResources(), R.drawable.abc);
		cobra = BitmapFactory.decodeResource(getResources(), R.drawable.cobra);
		carolina = BitmapFactory.decodeResource(getResources(), R.drawable.carol);

		flagpt = BitmapFactory.decodeResource(getResources(), R.drawable.flagpt);
		flagch = BitmapFactory.decodeResource(getResources(), R.drawable.flagch);
		flagfr = BitmapFactory.decodeResource(getResources(), R.drawable.flagfr);
		flagge = BitmapFactory.decodeResource(getResources(), R.drawable.flagge);
		flagsp = BitmapFactory.decodeResource(getResources(), R.drawable.flagsp);
		flaguk = BitmapFactory.decodeResource(getResources(), R.drawable.flaguk);

		espaco = flagpt.getWidth() / 3;

		float larguraP= (float) (carolina.getWidth()*0.35);
		float alturaP= (float) (carolina.getHeight()*0.35);
		carolinapeq = Bitmap.createScaledBitmap(carolina, (int) larguraP, (int) alturaP,
				true);

		// font draws the visible yellow digit; font2 draws the red glyph that onDraw counts as the
		// traceable area.
		font = Typeface.createFromAsset(context.getAssets(), "upa.ttf");
		font2 = Typeface.createFromAsset(context.getAssets(), "upa2.ttf");

		paint.setColor(Color.BLUE);
		paint.setAntiAlias(true);

		Locale curLocale = getResources().getConfiguration().locale;
		// Any language other than the five checked below falls back to 6, English.
		idioma = 6;
		if (curLocale.getLanguage().equals("pt")) {
			idioma = 1;
		}
		if (curLocale.getLanguage().equals("fr")) {
			idioma = 2;
		}

		if (curLocale.getLanguage().equals("es")) {
			idioma = 3;
		}
		if (curLocale.getLanguage().equals("zh")) {
			idioma = 4;
		}
		if (curLocale.getLanguage().equals("de")) {
			idioma = 5;
		}
		if (curLocale.getLanguage().equals("en")) {
			idioma = 6;
		}

		// Sound ids: 1..10 number words, 11..16 language names, 20 monkey error, 21..26
		// per-language errors, 27 arrival, 29 snake, 30 snake gone. Number ids are swapped per
		// language by voz().
		mSoundManager.playSound(idioma + 10);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		passoMacaco = display.getHeight() / 100;
		// voz must run after idioma is set, so that ids 1..10 speak the chosen language.
		voz();
		primeiraCobra= false;
	}

	/**
	 * Renders a frame and also drives the game: it rebuilds contaPontos from points, detects
	 * errors, decides arrival and spawns the snake. Because these side effects run on every draw,
	 * any extra invalidate runs them again.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// A new transparent offscreen bitmap is made each frame; only the digit is drawn into it,
		// for the pixel hit tests.
		Bitmap ecran = Bitmap.createBitmap(canvas.getWidth(),
				canvas.getHeight(), Bitmap.Config.ARGB_8888);

		// p draws inactive controls at alpha 50; p2, at alpha 80, draws the bottom strip and the
		// error flash circle.
		Paint p = new Paint();
		p.setAlpha(50);

		Paint p2 = new Paint();
		p2.setAlpha(80);
		p2.setStrokeWidth(5);

		Canvas canvas2 = new Canvas(ecran);
		Random rnd = new Random();
		snakeOffset = rnd.nextInt(canvas.getHeight() / 15);

		// background
		canvas.drawBitmap(fundo, 0, 0, null);

		// ajusta tamanhos
		if (banana.getWidth() * 12 + voltar.getWidth()
				+ repetir.getWidth() > canvas.getWidth()) {
			// The division is integer division, done before the value becomes a float, so the
			// width per banana is truncated.
			float escV = (canvas.getWidth() - voltar.getWidth() - repetir
					.getWidth()) / 12;
			escV = escV / banana.getWidth();
			banana = Bitmap.createScaledBitmap(banana,
					(int) (banana.getWidth() * escV),
					(int) (banana.getHeight() * escV), true);
			bananaOk = Bitmap.createScaledBitmap(bananaOk,
					(int) (bananaOk.getWidth() * escV),
					(int) (bananaOk.getHeight() * escV), true);

			// Everything besides the two banana bitmaps is scaled by 1.5 times escV.
			flagpt = Bitmap.createScaledBitmap(flagpt,
					(int) (flagpt.getWidth() * escV * 1.5),
					(int) (flagpt.getHeight() * escV * 1.5), true);
			flagfr = Bitmap.createScaledBitmap(flagfr,
					(int) (flagfr.getWidth() * escV * 1.5),
					(int) (flagfr.getHeight() * escV * 1.5), true);
			flagsp = Bitmap.createScaledBitmap(flagsp,
					(int) (flagsp.getWidth() * escV * 1.5),
					(int) (flagsp.getHeight() * escV * 1.5), true);
			flagch = Bitmap.createScaledBitmap(flagch,
					(int) (flagch.getWidth() * escV * 1.5),
					(int) (flagch.getHeight() * escV * 1.5), true);
			flagge = Bitmap.createScaledBitmap(flagge,
					(int) (flagge.getWidth() * escV * 1.5),
					(int) (flagge.getHeight() * escV * 1.5), true);
			flaguk = Bitmap.createScaledBitmap(flaguk,
					(int) (flaguk.getWidth() * escV * 1.5),
					(int) (flaguk.getHeight() * escV * 1.5), true);

			carolina = Bitmap.createScaledBitmap(carolina,
					(int) (carolina.getWidth() * escV * 1.5),
					(int) (carolina.getHeight() * escV * 1.5), true);

			voltar = Bitmap.createScaledBitmap(voltar,
					(int) (voltar.getWidth() * escV * 1.5),
					(int) (voltar.getHeight() * escV * 1.5), true);

			repetir = Bitmap.createScaledBitmap(repetir,
					(int) (repetir.getWidth() * escV * 1.5),
					(int) (repetir.getHeight() * escV * 1.5), true);
			azul = Bitmap.createScaledBitmap(azul,
					(int) (azul.getWidth() * escV * 1.5),
					(int) (azul.getHeight() * escV * 1.5), true);
			rosa = Bitmap.createScaledBitmap(rosa,
					(int) (rosa.getWidth() * escV * 1.5),
					(int) (rosa.getHeight() * escV * 1.5), true);

			barras = Bitmap.createScaledBitmap(barras,
					(int) (barras.getWidth() * escV * 1.5),
					(int) (barras.getHeight() * escV * 1.5), true);
			barras2 = Bitmap.createScaledBitmap(barras2,
					(int) (barras2.getWidth() * escV * 1.5),
					(int) (barras2.getHeight() * escV * 1.5), true);

			palmeira = Bitmap.createScaledBitmap(palmeira,
					(int) (palmeira.getWidth() * escV * 1.5),
					(int) (palmeira.getHeight() * escV * 1.5), true);

			macaco = Bitmap.createScaledBitmap(macaco,
					(int) (macaco.getWidth() * escV * 1.5),
					(int) (macaco.getHeight() * escV * 1.5), true);

			macacomedo = Bitmap.createScaledBitmap(macacomedo,
					(int) (macacomedo.getWidth() * escV * 1.5),
					(int) (macacomedo.getHeight() * escV * 1.5), true);

			macacoNext = Bitmap.createScaledBitmap(macacoNext,
					(int) (macacoNext.getWidth() * escV * 1.5),
					(int) (macacoNext.getHeight() * escV * 1.5), true);

			bananapalmeira = Bitmap.createScaledBitmap(bananapalmeira,
					(int) (bananapalmeira.getWidth() * escV * 1.5),
					(int) (bananapalmeira.getHeight() * escV * 1.5), true);

			bananapalmeira2 = Bitmap.createScaledBitmap(bananapalmeira2,
					(int) (bananapalmeira2.getWidth() * escV * 1.5),
					(int) (bananapalmeira2.getHeight() * escV * 1.5), true);

			cobra = Bitmap.createScaledBitmap(cobra,
					(int) (cobra.getWidth() * escV * 1.5),
					(int) (cobra.getHeight() * escV * 1.5), true);

			dedo = Bitmap.createScaledBitmap(dedo,
					(int) (dedo.getWidth() * escV * 1.5),
					(int) (dedo.getHeight() * escV * 1.5), true);
		}


		// Read after any rescale, so the text and dot sizes follow the scaled carolina.
		carolinaInt = carolina.getWidth();
        // tamanho da letra
        canvas.drawBitmap(barras,
                espaco + flagpt.getWidth() * 5 + espaco + azul.getWidth()
                        * 3, canvas.getHeight()
                        - (int) (barras.getHeight() * 1.2), paint);

		// Shows the filled part of the slider; the crop takes at least 1 pixel and barraX stays
		// below the width of barras2.
		croppedBitmap = Bitmap.createBitmap(barras2, 0, 0, Math.max(barraX, 1),
				barras2.getHeight());
		// Drawn at the same position as barras, so the filled part covers the slider's left end.
		canvas.drawBitmap(croppedBitmap,
				espaco + flagpt.getWidth() * 5 + espaco + azul.getWidth()
						* 3, canvas.getHeight()
						- (int) (barras.getHeight() * 1.2), paint);

		// canetas
		canvas.drawBitmap(azul, espaco + flagpt.getWidth() * 5, canvas
				.getHeight() - azul.getHeight(), p);
		canvas.drawBitmap(rosa, espaco + flagpt.getWidth() * 5 + espaco
				+ azul.getWidth(), canvas.getHeight() - azul.getHeight(), p);

		// The selected pen is redrawn at full opacity over its translucent copy, and paint takes
		// its colour for the stroke dots drawn later in this frame.
		if (caneta == 2) {
			canvas.drawBitmap(azul, espaco + flagpt.getWidth() * 5, canvas
					.getHeight() - azul.getHeight(), paint);
			paint.setColor(Color.BLUE);
		} else {
			canvas.drawBitmap(rosa, espaco + flagpt.getWidth() * 5 + espaco
					+ azul.getWidth(), canvas.getHeight() - azul.getHeight(),
					paint);
			paint.setColor(Color.MAGENTA);
		}

		// bandeiras paises
		canvas.drawBitmap(flagpt, espaco, canvas.getHeight()
				- (int) (flagpt.getHeight() * 2.5), p);
		// Flags sit in a 3 by 2 grid. The top row (pt, fr, es) is 2.5 flag heights above the
		// bottom and the lower row (zh, de, uk) one flag height plus espaco/2 above it; onTouch
		// hit-tests the same columns.
		canvas.drawBitmap(flagfr, espaco + flagpt.getWidth() + espaco / 2,
				canvas.getHeight() - (int) (flagpt.getHeight() * 2.5), p);
		canvas.drawBitmap(flagsp, espaco + flagpt.getWidth() * 2 + espaco,
				canvas.getHeight() - (int) (flagpt.getHeight() * 2.5), p);
		canvas.drawBitmap(flagch, espaco,
				canvas.getHeight() - flagpt.getHeight() - espaco / 2, p);
		canvas.drawBitmap(flagge, espaco + flagpt.getWidth() + espaco / 2,
				canvas.getHeight() - flagpt.getHeight() - espaco / 2, p);
		canvas.drawBitmap(flaguk, espaco + flagpt.getWidth() * 2 + espaco,
				canvas.getHeight() - flagpt.getHeight() - espaco / 2, p);

		// Redraws the current language's flag at full opacity.
		switch (idioma) {
		case 1:
			canvas.drawBitmap(flagpt, espaco, canvas.getHeight()
					- (int) (flagpt.getHeight() * 2.5), paint);
			break;
		case 2:
			canvas.drawBitmap(flagfr, espaco + flagpt.getWidth() + espaco / 2,
					canvas.getHeight() - (int) (flagpt.getHeight() * 2.5), paint);
			break;
		case 3:
			canvas.drawBitmap(flagsp, espaco + flagpt.getWidth() * 2 + espaco,
					canvas.getHeight() - (int) (flagpt.getHeight() * 2.5), paint);
			break;
		case 4:
			canvas.drawBitmap(flagch, espaco,
					canvas.getHeight() - flagpt.getHeight() - espaco / 2, paint);
			break;
		case 5:
			canvas.drawBitmap(flagge, espaco + flagpt.getWidth() + espaco / 2,
					canvas.getHeight() - flagpt.getHeight() - espaco / 2, paint);
			break;
		case 6:
			canvas.drawBitmap(flaguk, espaco + flagpt.getWidth() * 2 + espaco,
					canvas.getHeight() - flagpt.getHeight() - espaco / 2, paint);
			break;
		}

		textPaint.setColor(Color.YELLOW);
		textPaint.setTextAlign(Align.CENTER);
		// Digit size is 2.8 times carolina's width times aumentarFonte; a width of 200 px and a
		// factor of 1.0 give 560.
		textPaint.setTextSize((int) (carolinaInt * 2.8 * aumentarFonte));
		textPaint.setTypeface(font);
		// Baseline y is height / (1.5 - aumentarFonte / 10). At 1.0 a 1400 px view gives 1000, and
		// a larger factor moves the digit down.
		canvas.drawText(Integer.toString(numero), canvas.getWidth() / 2,(int) (canvas.getHeight() / (1.5 - aumentarFonte / 10)), textPaint);


		canvas.drawRect(0, canvas.getHeight()- (int) (rosa.getHeight() * 0.2),canvas.getWidth(), canvas.getHeight(), p2);
		// Both offscreen draws use the visible digit's position and size, so a touch on screen
		// maps to the same pixel in ecran. The yellow font pass goes first and the red font2 pass
		// over it.
		canvas2.drawText(Integer.toString(numero), canvas.getWidth() / 2, (int) (canvas.getHeight() / (1.5 - aumentarFonte / 10)), textPaint);

		textPaint.setColor(Color.RED);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize((int) (carolinaInt * 2.8 * aumentarFonte));
		textPaint.setTypeface(font2);
		canvas2.drawText(Integer.toString(numero), canvas.getWidth() / 2, (int) (canvas.getHeight() / (1.5 - aumentarFonte / 10)), textPaint);

		//  barra de numeros

		for (int i = 1; i <= 10; i++) {
			if (i <= numero) {
				canvas.drawBitmap(banana, voltar.getWidth() + (i - 1) * banana.getWidth(), 0 , null);
			} else {
				canvas.drawBitmap(banana, voltar.getWidth() + (i - 1)  * banana.getWidth(), 0, p);
			}
			if (listaNumero[i - 1] == 1) {
				canvas.drawBitmap(bananaOk, voltar.getWidth() + (i - 1)  * bananaOk.getWidth(), 0, null);
			}
		}

		// conta counts yellow hits, and contaPontos is rebuilt from zero out of the full points
		// list.
		int conta = 0;
		contaPontos = 0;

		for (Point point : points) {
			// Leaves out points over the top bar and over the bottom controls.
			if (point.y < canvas.getHeight() - azul.getHeight()	&& point.y > voltar.getHeight()) {
				int valor = ecran.getPixel((int) point.x, (int) point.y);
				// ecran is a new transparent bitmap each frame, so only glyph pixels are non-zero.
				// Opaque Color.YELLOW is the part of the font glyph not covered by the red
				// font2 glyph drawn over it. One touch there voids the whole stroke: progress
				// resets and the snake is dismissed.
				if (valor == Color.YELLOW) { // ja tinha pintado
					conta++;
					contaPontos = 0;
					macacaPresente = false;
					break;
				} else {
					// Opaque Color.RED is the font2 glyph. Each point on it adds its v, +1
					// normally and -1 while the snake is up. Points on transparent pixels add
					// nothing.
					if (valor == Color.RED)
						contaPontos = contaPontos + point.v;
				}
				Log.d(TAG, "  " + (macacaPresente ? "macaca" : "---") + " C "
						+ contaPontos + " point " + point);

			}
		}
		// An error clears the whole stroke and resets chegou, so a number that had arrived falls
		// back to climbing from the bottom.
		if (conta > 0) {
			points.clear();
			chegou = false;
			if (doisErros == false) {
				mSoundManager.playSound(20);
				// The translucent flash circle at the centre is drawn only on the frame that plays
				// the error sounds.
				canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2,
						canvas.getWidth() / 2, p2);
				points.clear();
				// The language-specific error (idioma + 20, ids 21..26) follows the generic one a
				// second later, without holding up the drawing thread.
				postDelayed(() -> mSoundManager.playSound(idioma + 20), 1000);
				doisErros = true;
			}
		} else {
			doisErros = false;
			// Stroke dots are drawn only on frames without an error, in the current pen colour.
			// Their radius is carolinaInt / 8 (integer division) times aumentarFonte.
			for (Point point : points) {
				if (point.y < canvas.getHeight() - azul.getHeight()
						&& point.y > voltar.getHeight()) {
					canvas.drawCircle(point.x, point.y, (int) (carolinaInt
							/ 8 * aumentarFonte), paint);
				}
			}
		}

		canvas.drawBitmap(palmeira, canvas.getWidth() - palmeira.getWidth(), 0,
				null);
		// Arrival test: the monkey's top, raised contaPontos * passoMacaco from the bottom, must
		// stay below three bananapalmeira2 heights. Example: height 1280, monkey 200,
		// bananapalmeira2 100, step 12: it arrives once 1080 - 12c <= 300, at 65 net points.
		if (canvas.getHeight() - macaco.getHeight() - contaPontos
				* passoMacaco > bananapalmeira2.getHeight() * 3) {
			Log.d(TAG, " oooooooo " + contaPontos);
			// While the snake is up, the frightened sprite macacomedo is drawn in place of macaco.
			if (macacaPresente) {
				canvas.drawBitmap(macacomedo, canvas.getWidth()
						- macacomedo.getWidth(), canvas.getHeight()
						- macacomedo.getHeight() - contaPontos * passoMacaco,
						null);
			} else {
				canvas.drawBitmap(macaco, canvas.getWidth() - macaco.getWidth(),
						canvas.getHeight() - macaco.getHeight() - contaPontos
								* passoMacaco, null);
			}
			canvas.drawBitmap(bananapalmeira2, canvas.getWidth()
					- (int) (bananapalmeira2.getWidth() * 0.8),
					bananapalmeira2.getHeight() * 2, null);
		} else {
			// On arrival, macacoNext takes the monkey's place at the top, the next number (10
			// wraps to 1) is written small beside it, and the current number is marked done.
			canvas.drawBitmap(macacoNext,
					canvas.getWidth() - (int) (macacoNext.getWidth() * 0.8),
					bananapalmeira2.getHeight() * 3, null);
			// Sound 27 plays only on the first arrival frame, since chegou is set at the end of
			// this branch.
			if (chegou == false) {
				mSoundManager.playSound(27);
			}

			textPaint.setColor(Color.YELLOW);

			textPaint.setTextSize((int) (carolinaInt * 2.8 * aumentarFonte/ 5));
			textPaint.setTypeface(font);
			canvas.drawText(Integer.toString(numero == 10 ? 1 : numero + 1),
					canvas.getWidth() - macacoNext.getWidth() + 40,
					bananapalmeira2.getHeight() * 3 + macacoNext.getHeight()
							/ 2, textPaint);
			listaNumero[numero - 1] = 1;

			chegou = true;
		}

		// The snake appears on a frame where contaMacaca is a multiple of 50, and only if it is
		// not already up and the monkey has not arrived. macacaPresente stops a second spawn while
		// it stays up.
		if (contaMacaca % 50 == 0 && macacaPresente == false && chegou == false) {
			macacaPresente = true;
			canvas.drawBitmap(cobra, canvas.getWidth() - cobra.getWidth()
					+ snakeOffset, -(int) (cobra.getHeight() * 0.3), null);
			if (primeiraCobra==false) {
				// mao e apontador
				canvas.drawBitmap(dedo, canvas.getWidth() - dedo.getWidth(), 0,
						null);
			}
			mSoundManager.playSound(29);
		} else {
			// Later frames also raise the snake by snakeOffset, which changes every frame, so it
			// jitters.
			if (macacaPresente) {
				canvas.drawBitmap(cobra, canvas.getWidth() - cobra.getWidth()
						+ snakeOffset, -(int) (cobra.getHeight() * 0.3
						+ snakeOffset), null);
	          if (primeiraCobra==false) {
	        	  //mao e apontador
	        	  canvas.drawBitmap(dedo, canvas.getWidth()- dedo.getWidth(), 0, null);
	          }
			}
		}

		
		  // texto por cima
		  textPaint.setColor(Color.YELLOW);
		  // Drawing the yellow digit again at the end puts it over the stroke dots, the monkey and
		  // the snake.
		  textPaint.setTextAlign(Align.CENTER);
		  textPaint.setTextSize((int) (carolinaInt * 2.8 * aumentarFonte));
		  textPaint.setTypeface(font); 
		  canvas.drawText(Integer.toString(numero), canvas.getWidth() / 2, (int)(canvas.getHeight() / (1.5 - aumentarFonte / 10)), textPaint);
		 

	}

	/**
	 * Only ACTION_UP and ACTION_MOVE are handled, and both record the position as a stroke point.
	 * ACTION_UP then runs each control's hit test in turn on that point, so a tap stays in points
	 * unless a control clears them.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {

			// v is the point's weight in onDraw's sum: -1 while the snake is up, else 1.
			Point point = new Point();
			point.x = event.getX();
			point.y = event.getY();
			if (macacaPresente) {
				point.v = -1;
			} else {
				point.v = 1;
			}
			points.add(point);
			contaMacaca++;
			// The redraw is only queued here, so it sees the state changes the controls below
			// make.
			invalidate();

			if (numero <= 10) {// seguinte
				// Next: after arrival, a tap in the top-right column, down to two bananapalmeira2
				// heights plus the monkey height, advances numero, wraps 11 to 1 and speaks the
				// new number.
				if (chegou == true
						&& point.x >= view.getWidth() - macacoNext.getWidth()
						&& point.y < bananapalmeira2.getHeight() * 2
								+ macaco.getHeight()) {
					numero++;
					chegou = false;
					if (numero == 11) {
						numero = 1;
					}
					mSoundManager.playSound(numero);
					points.clear();

				} else if (chegou == false // premio vai subindo
						&& point.x >= view.getWidth() - macaco.getWidth()
						&& point.y > view.getHeight() - macaco.getHeight()
								- contaPontos * passoMacaco
						&& point.y < view.getHeight() - contaPontos * passoMacaco)

				{
					// Before arrival, tapping the monkey's current rectangle, located with the
					// contaPontos of the last frame, only plays sound 20.
					mSoundManager.playSound(20);
				}
			}

			if (numero > 1) {// anterior
				// Back: the voltar square at the top left steps numero down; it does nothing at 1.
				if (point.x >= 0 && point.x < voltar.getWidth() && point.y>=0 && point.y < voltar.getHeight()) {
					numero--;
					chegou = false;
					mSoundManager.playSound(numero);
					points.clear();
				}
			}

			// The snake hit area reaches left by the last snakeOffset and covers the top 0.8 of
			// its height; it only counts while macacaPresente is true.
			if (point.x >= view.getWidth() - cobra.getWidth() - snakeOffset
					&& point.y < (int) (cobra.getHeight() * 0.8) && macacaPresente) {
				// mataste
				mSoundManager.playSound(30);
				macacaPresente = false;
				primeiraCobra=true;
			}

			// Banana bar: numero = floor((x - voltar width) / banana width) + 1. With voltar 75,
			// banana 50 and x 230: 155 / 50 = 3, so numero becomes 4.
			if (point.x >= voltar.getWidth()
					&& point.x < voltar.getWidth() + banana.getWidth() * 10
					&& point.y >= 0 && point.y < banana.getHeight()) {
				numero = (int) ((point.x - voltar.getWidth()) / banana
						.getWidth()) + 1;
				chegou = false;
				mSoundManager.playSound(numero);
				points.clear();
			}

			// Pen buttons: the blue one spans one azul width starting at espaco + 5 flag widths,
			// and the pink one starts espaco further right; both react only below height minus
			// azul height.
			if (point.x > espaco + flagpt.getWidth() * 5
					&& point.x < espaco + flagpt.getWidth() * 5
							+ azul.getWidth()
					&& point.y > view.getHeight() - azul.getHeight()) {
				caneta = 2;
			} else {
				if (point.x > espaco + flagpt.getWidth() * 5 + espaco
						+ azul.getWidth()
						&& point.x < espaco + flagpt.getWidth() * 5 + espaco
								+ azul.getWidth() + azul.getWidth()
						&& point.y > view.getHeight() - azul.getHeight()) {
					caneta = 1;
				}

			}

			if (point.x > espaco + flagpt.getWidth() * 5 + espaco
					+ azul.getWidth() * 3
					&& point.x < espaco + flagpt.getWidth() * 5 + espaco
							+ azul.getWidth() * 3 + barras.getWidth()
					&& point.y > view.getHeight() - barras.getHeight()) {
				// novo tamanho
				barraX = (int) (barras.getWidth() - (espaco
						+ flagpt.getWidth() * 5 + espaco + azul.getWidth() * 3
						+ barras.getWidth() - point.x));
				// barraX works out to x minus the slider's left edge. The percentage uses integer
				// division, so the factor moves in 0.01 steps from 0.8 up to 1.79. Example: slider
				// 200 wide, touch 50 px in: 25, then 0.25, then 1.05.
				aumentarFonte = (barraX * 100) / barras.getWidth();
				aumentarFonte = aumentarFonte / 100;
				aumentarFonte = aumentarFonte + 0.8f;
			}

			// idioma
			if (point.y > view.getHeight()
					- (int) (flagpt.getHeight() * 2.5)
					&& point.x < flagpt.getWidth() * 3 + espaco * 2) {
				// Every tap in this area picks a language and clears the stroke. Columns split at
				// espaco + flagW and at 1.5 espaco + 2 flagW, and everything further right falls
				// to the third column; rows split at height - flagH - espaco/2.
				points.clear();

				if (point.y < view.getHeight() - flagpt.getHeight() - espaco
						/ 2) { // linha
					if (point.x < espaco + flagpt.getWidth()) {
						idioma = 1;
					} else {
						if (point.x < espaco + espaco / 2 + flagpt.getWidth()
								* 2) {
							idioma = 2;
						} else {
							if (point.x < espaco * 2 + flagpt.getWidth() * 3) {
								idioma = 3;
							}
						}
					}
				} else {
					if (point.x < espaco + flagpt.getWidth()) {
						idioma = 4;
					} else {
						if (point.x < espaco + espaco / 2 + flagpt.getWidth()
								* 2) {
							idioma = 5;
						} else {
							if (point.x < espaco * 2 + flagpt.getWidth() * 3) {
								idioma = 6;
							}
						}
					}
				}
				// The language name plays and voz rebinds ids 1..10, even when the current flag is
				// tapped again.
				mSoundManager.playSound(idioma + 10);
				voz();
			}
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// Dragging also records points, which is how a stroke gets traced; among the controls
			// only the size slider reacts to dragging.
			Point point = new Point();
			point.x = event.getX();
			point.y = event.getY();
			if (macacaPresente) {
				point.v = -1;
			} else {
				point.v = 1;
			}
			points.add(point);
			contaMacaca++;
			// barra de fazer as letras mais pequenas
			if (point.x > espaco + flagpt.getWidth() * 5 + espaco
					+ azul.getWidth() * 3
					&& point.x < espaco + flagpt.getWidth() * 5 + espaco
							+ azul.getWidth() * 3 + barras.getWidth()
					&& point.y > view.getHeight() - barras.getHeight()) {
				// novo tamanho
				barraX = (int) (barras.getWidth() - (espaco
						+ flagpt.getWidth() * 5 + espaco + azul.getWidth() * 3
						+ barras.getWidth() - point.x));
				// Same mapping as on ACTION_UP.
				aumentarFonte = (barraX * 100) / barras.getWidth();
				aumentarFonte = aumentarFonte / 100;
				aumentarFonte = aumentarFonte + 0.8f;
			}
			invalidate();

		}

		return true;
	}

	/**
	 * Builds the six clip tables and passes the chosen one to addSound for ids 1..10, so
	 * playSound(numero) elsewhere speaks in the current language. This class only ever sets idioma
	 * to a value from 1 to 6, so one table is always chosen.
	 */
	public void voz() {
		int[] voz_actual = null;
		int[] vozpt = new int[] { R.raw.pt1, R.raw.pt2, R.raw.pt3, R.raw.pt4,
				R.raw.pt5, R.raw.pt6, R.raw.pt7, R.raw.pt8, R.raw.pt9,
				R.raw.pt10 };
		int[] vozuk = new int[] { R.raw.uk1, R.raw.uk2, R.raw.uk3, R.raw.uk4,
				R.raw.uk5, R.raw.uk6, R.raw.uk7, R.raw.uk8, R.raw.uk9,
				R.raw.uk10 };
		int[] vozsp = new int[] { R.raw.sp1, R.raw.sp2, R.raw.sp3, R.raw.sp4,
				R.raw.sp5, R.raw.sp6, R.raw.sp7, R.raw.sp8, R.raw.sp9,
				R.raw.sp10 };
		int[] vozfr = new int[] { R.raw.fr1, R.raw.fr2, R.raw.fr3, R.raw.fr4,
				R.raw.fr5, R.raw.fr6, R.raw.fr7, R.raw.fr8, R.raw.fr9,
				R.raw.fr10 };
		int[] vozde = new int[] { R.raw.de1, R.raw.de2, R.raw.de3, R.raw.de4,
				R.raw.de5, R.raw.de6, R.raw.de7, R.raw.de8, R.raw.de9,
				R.raw.de10 };
		int[] vozch = new int[] { R.raw.ch1, R.raw.ch2, R.raw.ch3, R.raw.ch4,
				R.raw.ch5, R.raw.ch6, R.raw.ch7, R.raw.ch8, R.raw.ch9,
				R.raw.ch10 };

		if (idioma == 1) {
			voz_actual = vozpt;
		}
		if (idioma == 2) {
			voz_actual = vozfr;
		}

		if (idioma == 3) {
			voz_actual = vozsp;
		}

		if (idioma == 4) {
			voz_actual = vozch;
		}

		if (idioma == 5) {
			voz_actual = vozde;
		}

		if (idioma == 6) {
			voz_actual = vozuk;
		}

		for (int i = 1; i <= 10; i++) {
			mSoundManager.addSound(i, voz_actual[i - 1]);
		}

	}

}
