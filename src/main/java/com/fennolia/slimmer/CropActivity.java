/*
 * Shows the shared Utils.realBitmap for cropping, then replaces that field with the cropped result
 * and opens ImageAction.
 */
package com.fennolia.slimmer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.edmodo.cropper.CropImageView;

/**
 * Shows Utils.realBitmap in a crop box; Crop hands the part inside the box on to ImageAction
 * through the same field.
 */
public class CropActivity extends Activity implements OnClickListener {
	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		// Utils.realBitmap has to be set before this screen is created.
		cropImageView.setImageBitmap(Utils.realBitmap);
		findViewById(R.id.btnApply).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This is set before startActivity so that the next screen finds the cropped bitmap.
		Utils.realBitmap = cropImageView.getCroppedImage();
		startActivity(new Intent(CropActivity.this, ImageAction.class));
	}
}
