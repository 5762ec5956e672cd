// Stand-in for the Megvii ID-card quality SDK's scan screen. The camera is not rebuilt: the screen
// "captures" the side that Configuration names (1 portrait, 2 national emblem) as a card-sized
// picture of that side and returns it at once, JPEG bytes under "idcardimg_bitmap", RESULT_OK.
package com.megvii.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.megvii.demo.utils.Configuration;

import java.io.ByteArrayOutputStream;

public class IDCardDetectActivity extends Activity {
    public static final String RESULT_KEY = "idcardimg_bitmap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean portrait = Configuration.getCardType(this) == 1;
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(portrait ? Color.rgb(0xDD, 0xEE, 0xFF) : Color.rgb(0xFF, 0xE4, 0xDD));
        Paint paint = new Paint();
        paint.setColor(portrait ? Color.rgb(0x55, 0x77, 0xAA) : Color.rgb(0xCC, 0x33, 0x33));
        if (portrait) {
            canvas.drawRect(560, 90, 800, 400, paint);
        } else {
            canvas.drawCircle(150, 150, 90, paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, jpeg.toByteArray()));
        finish();
    }
}
