/*
 * Builds a converter screen of seventeen input fields with matching labels and a title, and colors
 * it from a stored theme preference. onCreateView() inflates the layout, binds every view into
 * public fields, fixes the input text color and attaches the two button listeners. onResume() then
 * recolors the labels, the title and the input hints each time the fragment comes back into view.
 * So the fields must be bound before onResume() touches them. parseIntOrZero() is a static helper
 * that turns a field's text into an int without needing a fragment instance.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torbetec.convertor.R;

import java.text.DecimalFormat;

/**
 * Screen with seventeen input fields, seventeen labels and a title. Both buttons get a
 * VolumeClickListener holding this fragment: code 1 for the clear button and code 0 for the
 * convert button.
 */
public class ConverterFragment extends Fragment {

    /**
     * These fields stay null until onCreateView() inflates the layout. onResume() and anything else
     * that reads them must run after onCreateView().
     */
    public EditText input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12, input13, input14, input15, input16, input17;
    /**
     * titleLabel is bound separately from the numbered labels. Every onResume() branch still
     * colors it together with them.
     */
    public TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13, label14, label15, label16, label17, titleLabel;
    /**
     * "#.##" keeps at most two fraction digits and drops trailing zeros, for example 3.14159
     * becomes "3.14" and 2.50 becomes "2.5". Rounding uses the DecimalFormat default, HALF_EVEN.
     * The field is package-private, so other classes in app.ui can reach it.
     */
    DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Read again from preferences on every onResume() call, so it reflects the value at the last
     * call.
     */
    public String themeName;

    /**
     * Inflates the layout, binds every view by id and sets a fixed input text color. Labels and
     * hints are left for onResume() to color by theme.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing the container still lets the root layout parameters from the
        // XML apply.
        View view = inflater.inflate(R.layout.fragment_converter, container, false);

        // The buttons stay local. After this method they are reached only through the listeners
        // attached at the end.
        Button clearField = view.findViewById(R.id.clearField);
        Button convert = view.findViewById(R.id.convert);


        // findViewById returns null for an id that is not in the inflated layout. A null here
        // would make the setTextColor calls below throw a NullPointerException.
        input1 = view.findViewById(R.id.input1);
        input2 = view.findViewById(R.id.input2);
        input3 = view.findViewById(R.id.input3);
        input4 = view.findViewById(R.id.input4);
        input5 = view.findViewById(R.id.input5);
        input6 = view.findViewById(R.id.input6);
        input7 = view.findViewById(R.id.input7);
        input8 = view.findViewById(R.id.input8);
        input9 = view.findViewById(R.id.input9);
        input10 = view.findViewById(R.id.input10);
        input11 = view.findViewById(R.id.input11);
        input12 = view.findViewById(R.id.input12);
        input13 = view.findViewById(R.id.input13);
        input14 = view.findViewById(R.id.input14);
        input15 = view.findViewById(R.id.input15);
        input16 = view.findViewById(R.id.input16);
        input17 = view.findViewById(R.id.input17);

        // The title is bound from the textTitle id, not from a numbered label id.
        titleLabel = view.findViewById(R.id.textTitle);

        label1 = view.findViewById(R.id.label1);
        label2 = view.findViewById(R.id.label2);
        label3 = view.findViewById(R.id.label3);
        label4 = view.findViewById(R.id.label4);
        label5 = view.findViewById(R.id.label5);
        label6 = view.findViewById(R.id.label6);
        label7 = view.findViewById(R.id.label7);
        label8 = view.findViewById(R.id.label8);
        label9 = view.findViewById(R.id.label9);
        label10 = view.findViewById(R.id.label10);
        label11 = view.findViewById(R.id.label11);
        label12 = view.findViewById(R.id.label12);
        label13 = view.findViewById(R.id.label13);
        label14 = view.findViewById(R.id.label14);
        label15 = view.findViewById(R.id.label15);
        label16 = view.findViewById(R.id.label16);
        label17 = view.findViewById(R.id.label17);


        // Typed text gets this color once here. onResume() changes only label and hint colors, so
        // input text looks the same in every theme.
        input1.setTextColor(Color.parseColor("#4295f5"));
        // "#4295f5" is six hex digits, so parseColor gives a fully opaque color. The string is
        // parsed again for each of the seventeen fields.
        input2.setTextColor(Color.parseColor("#4295f5"));
        input3.setTextColor(Color.parseColor("#4295f5"));
        input4.setTextColor(Color.parseColor("#4295f5"));
        input5.setTextColor(Color.parseColor("#4295f5"));
        input6.setTextColor(Color.parseColor("#4295f5"));
        input7.setTextColor(Color.parseColor("#4295f5"));
        input8.setTextColor(Color.parseColor("#4295f5"));
        input9.setTextColor(Color.parseColor("#4295f5"));
        input10.setTextColor(Color.parseColor("#4295f5"));
        input11.setTextColor(Color.parseColor("#4295f5"));
        input12.setTextColor(Color.parseColor("#4295f5"));
        input13.setTextColor(Color.parseColor("#4295f5"));
        input14.setTextColor(Color.parseColor("#4295f5"));
        input15.setTextColor(Color.parseColor("#4295f5"));
        input16.setTextColor(Color.parseColor("#4295f5"));
        input17.setTextColor(Color.parseColor("#4295f5"));

        // The listeners are created only after every field above is assigned. Any field they read
        // through the fragment reference is therefore already bound when a click arrives.
        clearField.setOnClickListener(new VolumeClickListener(this, 1));
        convert.setOnClickListener(new VolumeClickListener(this, 0));

        // The fragment framework keeps this view as the fragment's root. The bound fields refer to
        // views inside it.
        return view;
    }

    /**
     * Читает целое число из поля ввода, при ошибке возвращает 0.
     **/
    public static int parseIntOrZero(EditText field) {
        // The method is static, so any class can use it without a fragment. Integer.parseInt takes
        // an optional sign and decimal digits only. "-7" gives -7, while "12.5", " 3" and an empty
        // field all throw and give 0. A value beyond the int range, such as "3000000000", also
        // throws and gives 0.
        try {
            return Integer.parseInt(field.getText().toString()); // пытаемся преобразовать строку в число
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught. Passing a null field fails at field.getText()
            // before parsing and is not turned into 0.
            return 0;
        }
    }


    /**
     * This runs each time the fragment becomes visible again, including on return from another
     * screen. A theme stored meanwhile therefore takes effect without rebuilding the view.
     */
    @Override
    public final void onResume() {
        // Fragment requires the super call. Leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onResume();
        // выбор темы
        themeName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("темы", "");
        // getString returns the "" default when the "темы" key is missing, and "" matches neither
        // word, so it reaches the last branch. contains() is a substring test, so any stored value
        // that includes "Темная" (dark) is handled here. Because this test runs first, a value
        // containing both words also takes the dark branch.
        if (themeName.contains("Темная")) {
            label1.setTextColor(Color.parseColor("#ffffff"));
            label2.setTextColor(Color.parseColor("#ffffff"));
            label3.setTextColor(Color.parseColor("#ffffff"));
            label4.setTextColor(Color.parseColor("#ffffff"));
            label5.setTextColor(Color.parseColor("#ffffff"));
            label6.setTextColor(Color.parseColor("#ffffff"));
            label7.setTextColor(Color.parseColor("#ffffff"));
            label8.setTextColor(Color.parseColor("#ffffff"));
            label9.setTextColor(Color.parseColor("#ffffff"));
            label10.setTextColor(Color.parseColor("#ffffff"));
            label11.setTextColor(Color.parseColor("#ffffff"));
            label12.setTextColor(Color.parseColor("#ffffff"));
            label13.setTextColor(Color.parseColor("#ffffff"));
            label14.setTextColor(Color.parseColor("#ffffff"));
            label15.setTextColor(Color.parseColor("#ffffff"));

            label16.setTextColor(Color.parseColor("#ffffff"));
            label17.setTextColor(Color.parseColor("#ffffff"));
            // The title gets the same color as the labels so the whole header follows the theme.
            titleLabel.setTextColor(Color.parseColor("#ffffff"));
            // ПОДСКАЗКА ТЕКСТА ПОЛЯ ВВОДА
            input1.setHintTextColor(Color.parseColor("#ffffff"));
            // Hint color shows only while a field is empty. Typed text keeps the blue set in
            // onCreateView(), so it does not change with the theme.
            input2.setHintTextColor(Color.parseColor("#ffffff"));
            input3.setHintTextColor(Color.parseColor("#ffffff"));
            input4.setHintTextColor(Color.parseColor("#ffffff"));
            input5.setHintTextColor(Color.parseColor("#ffffff"));
            input6.setHintTextColor(Color.parseColor("#ffffff"));
            input7.setHintTextColor(Color.parseColor("#ffffff"));
            input8.setHintTextColor(Color.parseColor("#ffffff"));
            input9.setHintTextColor(Color.parseColor("#ffffff"));
            input10.setHintTextColor(Color.parseColor("#ffffff"));
            input11.setHintTextColor(Color.parseColor("#ffffff"));
            input12.setHintTextColor(Color.parseColor("#ffffff"));
            input13.setHintTextColor(Color.parseColor("#ffffff"));
            input14.setHintTextColor(Color.parseColor("#ffffff"));

            input15.setHintTextColor(Color.parseColor("#ffffff"));
            input16.setHintTextColor(Color.parseColor("#ffffff"));
            input17.setHintTextColor(Color.parseColor("#ffffff"));
        } else if (themeName.contains("Светлая")) {
            // The light theme uses the dark grey "#4d4f4f" for labels, title and hints alike, so
            // they stay readable on a light background.
            label1.setTextColor(Color.parseColor("#4d4f4f"));
            label2.setTextColor(Color.parseColor("#4d4f4f"));
            label3.setTextColor(Color.parseColor("#4d4f4f"));
            label4.setTextColor(Color.parseColor("#4d4f4f"));
            label5.setTextColor(Color.parseColor("#4d4f4f"));
            label6.setTextColor(Color.parseColor("#4d4f4f"));
            label7.setTextColor(Color.parseColor("#4d4f4f"));
            label8.setTextColor(Color.parseColor("#4d4f4f"));
            label9.setTextColor(Color.parseColor("#4d4f4f"));
            label10.setTextColor(Color.parseColor("#4d4f4f"));
            label11.setTextColor(Color.parseColor("#4d4f4f"));
            label12.setTextColor(Color.parseColor("#4d4f4f"));
            label13.setTextColor(Color.parseColor("#4d4f4f"));
            label14.setTextColor(Color.parseColor("#4d4f4f"));
            label15.setTextColor(Color.parseColor("#4d4f4f"));

            label16.setTextColor(Color.parseColor("#4d4f4f"));
            label17.setTextColor(Color.parseColor("#4d4f4f"));
            titleLabel.setTextColor(Color.parseColor("#4d4f4f"));
            // ПОДСКАЗКА ТЕКСТА ПОЛЯ ВВОДА
            input1.setHintTextColor(Color.parseColor("#4d4f4f"));
            input2.setHintTextColor(Color.parseColor("#4d4f4f"));
            input3.setHintTextColor(Color.parseColor("#4d4f4f"));
            input4.setHintTextColor(Color.parseColor("#4d4f4f"));
            input5.setHintTextColor(Color.parseColor("#4d4f4f"));
            input6.setHintTextColor(Color.parseColor("#4d4f4f"));
            input7.setHintTextColor(Color.parseColor("#4d4f4f"));
            input8.setHintTextColor(Color.parseColor("#4d4f4f"));
            input9.setHintTextColor(Color.parseColor("#4d4f4f"));
            input10.setHintTextColor(Color.parseColor("#4d4f4f"));
            input11.setHintTextColor(Color.parseColor("#4d4f4f"));
            input12.setHintTextColor(Color.parseColor("#4d4f4f"));
            input13.setHintTextColor(Color.parseColor("#4d4f4f"));
            input14.setHintTextColor(Color.parseColor("#4d4f4f"));

            input15.setHintTextColor(Color.parseColor("#4d4f4f"));
            input16.setHintTextColor(Color.parseColor("#4d4f4f"));
            input17.setHintTextColor(Color.parseColor("#4d4f4f"));
        } else if (!(themeName.contains("Светлая")) & !(themeName.contains("Темная"))) {
            // This condition is exactly the negation of the two tests above, so it holds whenever
            // neither word matched, including the empty default. The non-short-circuit & evaluates
            // both contains() calls, which has no side effects here. The colors equal the dark
            // branch, so white is what an unset or unknown theme gets.
            label1.setTextColor(Color.parseColor("#ffffff"));
            label2.setTextColor(Color.parseColor("#ffffff"));
            label3.setTextColor(Color.parseColor("#ffffff"));
            label4.setTextColor(Color.parseColor("#ffffff"));
            label5.setTextColor(Color.parseColor("#ffffff"));
            label6.setTextColor(Color.parseColor("#ffffff"));
            label7.setTextColor(Color.parseColor("#ffffff"));
            label8.setTextColor(Color.parseColor("#ffffff"));
            label9.setTextColor(Color.parseColor("#ffffff"));
            label10.setTextColor(Color.parseColor("#ffffff"));
            label11.setTextColor(Color.parseColor("#ffffff"));
            label12.setTextColor(Color.parseColor("#ffffff"));
            label13.setTextColor(Color.parseColor("#ffffff"));
            label14.setTextColor(Color.parseColor("#ffffff"));
            label15.setTextColor(Color.parseColor("#ffffff"));
            label16.setTextColor(Color.parseColor("#ffffff"));
            label17.setTextColor(Color.parseColor("#ffffff"));
            // ПОДСКАЗКА ТЕКСТА ПОЛЯ ВВОДА
            input1.setHintTextColor(Color.parseColor("#ffffff"));
            input2.setHintTextColor(Color.parseColor("#ffffff"));
            input3.setHintTextColor(Color.parseColor("#ffffff"));
            input4.setHintTextColor(Color.parseColor("#ffffff"));
            input5.setHintTextColor(Color.parseColor("#ffffff"));
            input6.setHintTextColor(Color.parseColor("#ffffff"));
            input7.setHintTextColor(Color.parseColor("#ffffff"));
            input8.setHintTextColor(Color.parseColor("#ffffff"));
            input9.setHintTextColor(Color.parseColor("#ffffff"));
            input10.setHintTextColor(Color.parseColor("#ffffff"));
            input11.setHintTextColor(Color.parseColor("#ffffff"));
            input12.setHintTextColor(Color.parseColor("#ffffff"));
            input13.setHintTextColor(Color.parseColor("#ffffff"));
            input14.setHintTextColor(Color.parseColor("#ffffff"));
            input15.setHintTextColor(Color.parseColor("#ffffff"));
            input16.setHintTextColor(Color.parseColor("#ffffff"));
            input17.setHintTextColor(Color.parseColor("#ffffff"));
            // The title is set after the hints here rather than before them. The final colors are
            // the same as in the dark branch.
            titleLabel.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
