/*
 * Runs the fourth form page: the user can pick any image through the system content picker, and
 * the chosen file is read fully and kept as a Base64 string in a static field. The next button
 * opens page five whether or not a photo was picked.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class page4Activity extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;
    /**
     * Stays null until a pick succeeds, and being static it keeps the last photo across new
     * instances of this page and across repeated picks.
     */
    static String encodedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_4);

        Button choosePhoto = findViewById(R.id.choosePhoto);
        Button nextButton4 = findViewById(R.id.nextButton4);

        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        nextButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(page4Activity.this, page5Activity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without a URI are ignored, leaving
        // encodedImage as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1, so the whole file is in memory
                // before it is encoded.
                while ((read = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                inputStream.close();
                encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                // If the read fails, encodedImage keeps its earlier value and only a short toast
                // is shown.
                Toast.makeText(page4Activity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
