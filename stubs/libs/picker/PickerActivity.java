// Stand-in for the photo picker library (not served): asks camera or gallery, takes the image from
// the system's camera or gallery, scales it to fit the size asked and compresses it under the limit.
package picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.databinding.SheetChooseAppBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PickerActivity extends Activity {
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_GALLERY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SheetChooseAppBinding binding = SheetChooseAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(v -> finishWith(RESULT_CANCELED, null));
        binding.firstLayout.setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        binding.secondLayout.setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        try {
            Bitmap picked;
            if (requestCode == REQUEST_CAMERA) {
                picked = (Bitmap) data.getExtras().get("data");
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    picked = BitmapFactory.decodeStream(in);
                }
            }
            if (picked == null) throw new IllegalArgumentException("no image");
            finishWith(RESULT_OK, new Intent().setData(Uri.fromFile(save(fit(picked)))));
        } catch (Exception e) {
            e.printStackTrace();
            finishWith(PhotoPicker.RESULT_ERROR, null);
        }
    }

    private Bitmap fit(Bitmap bitmap) {
        int maxWidth = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap;
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale == 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private File save(Bitmap bitmap) throws Exception {
        int limit = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_SIZE_KB, 0) * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int quality = 95; ; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (limit <= 0 || out.size() <= limit || quality <= 15) break;
        }
        File file = new File(getCacheDir(), "picked-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        return file;
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
