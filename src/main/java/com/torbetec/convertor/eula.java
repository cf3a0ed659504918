package com.torbetec.convertor;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.ui.ActionClickListener;
import app.ui.ThrowingClickListener;

/**
 * Agreement screen: shows the text from an asset file and waits for accept or decline.
 */
public class eula extends Activity {
	public TextView messageView;
	public int counter;
	public int backPressCount;

	// задаем поведение кнопки "Назад"
	@Override
	public final void onBackPressed() {
		Toast.makeText(this,
				"Примите или отклоните соглашение",
				Toast.LENGTH_SHORT).show();
		// From the fourth press on, back closes the screen instead of only showing the toast.
		backPressCount++;
		if (backPressCount > 3) {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_feature);

		final Button btnYes = findViewById(R.id.buttonEULAActivityYes);
		btnYes.setOnClickListener(new ActionClickListener(6, this));

		final Button btnNo = findViewById(R.id.buttonEULAActivtyNo);

		// Обработчик клика кнокпи отклонения условий соглашения
		btnNo.setOnClickListener(new ThrowingClickListener());

		// Получаем соответствующие вьюшки из внутреннего xml файла
		messageView = findViewById(R.id.text_eula_activity);

// AssetManager - класс для работы с файлами с ресурсов
// получаем экземпляр AssetManager
		AssetManager manager = getAssets();

		InputStream inputStream = null;

		try {
			inputStream = manager.open("300.txt");

			ByteArrayOutputStream byteArrayOutputStream = new
					ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			// Bytes are gathered in full before decoding, so a UTF-8 character split across two
			// 4096-byte reads still decodes correctly.
			while ((length = inputStream.read(buffer)) > 0) {
				byteArrayOutputStream.write(buffer, 0, length);
			}

// Считываем все данные в строку
			String text = byteArrayOutputStream.toString(StandardCharsets.UTF_8);

// Выводим данные во вьюшку
			messageView.setText(text);

		} catch (IOException ignored) {
			messageView.setText("Не удается загрузить файл");
		} finally {
			try {
				// The stream is null when open failed, so it is closed only if it was opened.
				if (inputStream != null) inputStream.close();

			} catch (IOException ignored) {
				// A close failure replaces any text already shown.
				messageView.setText("Невозможно закрыть файл");
			}
		}
	}
}
