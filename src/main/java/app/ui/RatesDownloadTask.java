/*
 * Fetches the central bank's daily rates XML for KursRublja.currentDate off the UI thread and
 * hands it to the converter. onPreExecute shows a cancelable progress dialog, doInBackground
 * downloads the text into converter.xmlData, and onPostExecute, back on the UI thread, closes the
 * dialog, resets the inputs, then either reports failure or parses the rates.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.torbetec.convertor.KursRublja;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParserException;

public final class RatesDownloadTask extends AsyncTask {

    /**
     * Created in onPreExecute and cancelled in onPostExecute.
     */
    public ProgressDialog progressDialog;
    public final KursRublja converter;

    public RatesDownloadTask(KursRublja converter) {
        this.converter = converter;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        KursRublja kursRublja = this.converter;
        // The params array is not read; the date comes from the static currentDate that
        // DatePickerFragment sets.
        KursRublja.ratesUrl = "http://www.cbr.ru/scripts/XML_daily.asp?date_req=" + KursRublja.currentDate;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(KursRublja.ratesUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            // A non-200 response or an exception leaves xmlData as it was and returns null.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                // The body is decoded as Windows-1251, and reading line by line drops the line
                // breaks, so the XML is joined into one string.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "Cp1251"));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                // The field matters: onPostExecute parses xmlData, not the value returned here.
                kursRublja.xmlData = sb.toString();
                return kursRublja.xmlData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String result = (String) obj;
        KursRublja kursRublja = this.converter;
        // Fields are cleared and the amount input emptied on success and failure alike, before the
        // result is checked.
        KursRublja.clearFields(kursRublja);
        this.progressDialog.cancel();
        kursRublja.amountInput.setText("");
        // On a null result the status asks the user to connect and nothing is parsed.
        if (result == null) {
            kursRublja.status.setText("Для получения курсов валют приложению нужно подключиться к сайту ЦБ РФ...");
            return;
        }
        try {
            kursRublja.status.setText("Курсы валют загружены с сайта ЦБ РФ - www.cbr.ru");
            // Parse errors are only printed; the success status has already been set by then.
            KursRublja.parseRates(kursRublja, kursRublja.xmlData);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.converter);
        this.progressDialog.setMessage("Загрузка курсов с сайта ЦБ РФ. Пожалуйста, подождите");
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
    }
}
