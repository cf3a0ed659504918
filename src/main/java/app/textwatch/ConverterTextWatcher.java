package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.torbetec.convertor.Ceni;
import com.torbetec.convertor.Chastota;
import com.torbetec.convertor.ConvertSistem;
import com.torbetec.convertor.Dannie;
import com.torbetec.convertor.Davlenie;
import com.torbetec.convertor.Dlina;
import com.torbetec.convertor.Energi;
import com.torbetec.convertor.Induktivnost;
import com.torbetec.convertor.Momentinercii;
import com.torbetec.convertor.Momentsili;
import com.torbetec.convertor.Mownost;
import com.torbetec.convertor.Obem;
import com.torbetec.convertor.Plotnost;
import com.torbetec.convertor.Plowad;
import com.torbetec.convertor.Sila;
import com.torbetec.convertor.Silatoka;
import com.torbetec.convertor.Skorost;
import com.torbetec.convertor.Skorostpotokamassovaja;
import com.torbetec.convertor.Skorostpotokaobemnaja;
import com.torbetec.convertor.Skorostvrawenija;
import com.torbetec.convertor.Soprotivlenie;
import com.torbetec.convertor.Temperatura;
import com.torbetec.convertor.Time;
import com.torbetec.convertor.Ugol;
import com.torbetec.convertor.Uskorenie;
import com.torbetec.convertor.Ves;

/**
 * Text watcher shared by the converter screens; {@link #mode} selects which screen's fields are updated.
 */
public final class ConverterTextWatcher implements TextWatcher {
    /**
     * Fixed at construction. Mode 0 does nothing, and 1 to 25 each pick one
     * screen in onTextChanged. Every other value, 26 and negatives included, falls to the default
     * branch and is treated as a Ves screen.
     */
    public final int mode;
    /**
     * Screen object that each branch casts to its own class before it touches any field. Its
     * declared type, KeyEvent.Callback, lets any screen be stored, so nothing checks it against
     * mode at construction. Every cast sits outside any try, so a mismatch throws
     * ClassCastException out of onTextChanged on the first edit. Example: mode 7 with a
     * Temperatura target fails at the Energi cast before any field is read.
     */
    public final KeyEvent.Callback target;

    /**
     * Stores the pair without checks, and both fields are final, so one watcher serves one screen
     * for its whole life. The target has to match the mode: Chastota for 2, Obem for 12, Uskorenie
     * for 25, and Ves for any value outside 0 to 25. Mode 0 never reads the target in any of the
     * three callbacks, so any object, null included, passes there.
     */
    public ConverterTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * No mode reacts after an edit: mode 0 is TextInputLayout's own watcher, which the library
     * keeps to itself and no screen constructs, and every other mode does its work in
     * onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // With only a default arm, this returns at once for every mode and leaves the Editable
        // exactly as typed: the number is never trimmed or reformatted. Within this class, results
        // therefore come from onTextChanged alone.
        switch (mode) {
            default:
                return;
        }
    }

    /**
     * The switch has no arms, so nothing is recorded before an edit. The helpers never know the
     * old text; they rebuild every result from the new text and from which input holds focus.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
        }
    }

    /**
     * Android calls this after the characters in s have been replaced, so s already holds the
     * edited field's whole new text and each parse sees the full number, not just the typed chunk.
     * start, before and count are passed on to the helpers, but none of them reads these three;
     * typing "1" then "2" and pasting "12" both end with a conversion of 12.0.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each arm from 1 to 25 ends in return and arm 0 breaks, so one call never runs two
        // screens' code. A new screen needs its own arm here and a matching target class, since no
        // other method in this class does the work.
        switch (mode) {
            case 0:
                // Mode 0 is TextInputLayout's own watcher, which does nothing here.
                break;
            case 1:
                // Mode 1 works inline but in the same order the helpers use: clear the outputs
                // when every input is empty, parse, recalculate, then empty the inputs that lack
                // focus.
                final Ceni ceni = (Ceni) this.target;
                // The edited input counts too, since its text already holds the change. Example:
                // firstInput reads "5" and the other six are blank; erasing the "5" makes all
                // seven empty, so all seven outputs clear, and the parse below then throws on ""
                // and is swallowed. If any other input still holds text, the outputs stay.
                if (ceni.firstInput.getText().length() == 0 && ceni.secondInput.getText().length() == 0 && ceni.thirdInput.getText().length() == 0 && ceni.fourthInput.getText().length() == 0 && ceni.fifthInput.getText().length() == 0 && ceni.sixthInput.getText().length() == 0 && ceni.seventhInput.getText().length() == 0) {
                    ceni.firstOutput.setText("");
                    ceni.secondOutput.setText("");
                    ceni.thirdOutput.setText("");
                    ceni.fourthOutput.setText("");
                    ceni.fifthOutput.setText("");
                    ceni.sixthOutput.setText("");
                    ceni.seventhOutput.setText("");
                }
                // Everything past the emptiness test lives in this try, so an exception from the
                // parse, from recalculate or from any setText is swallowed without a trace and the
                // steps after it are skipped.
                try {
                    // Double.parseDouble trims surrounding whitespace and accepts "1e3" (1000.0),
                    // "-0.5", "1." (1.0), "NaN" and "Infinity", but throws on partial entries such
                    // as "-", "." or "1e" and on a comma decimal like "1,5". On a throw baseValue
                    // keeps its last number and the outputs keep their last text, so the screen
                    // shows the previous result while the user is mid-entry.
                    ceni.baseValue = Double.parseDouble(s.toString());

                    // recalculate takes only the screen, so it sees the new number only through
                    // baseValue; calling it before the assignment would convert the previous
                    // number.
                    Ceni.recalculate(ceni);

                    // These seven tests are separate ifs, not else-ifs. A window holds focus in at
                    // most one view, so at most one block runs; if no input has focus, as when
                    // text is set from code, nothing is emptied. They run after recalculate, so
                    // the results already reflect the new number when the other inputs are
                    // cleared.
                    if (ceni.firstInput.hasFocus()) {
                        // If the other inputs carry a watcher of this class, each setText("")
                        // re-enters onTextChanged with empty text. That nested pass finds the
                        // focused input still filled, so the outputs survive its emptiness test,
                        // and its parse of "" fails and is swallowed before any conversion.
                        ceni.secondInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.sixthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.secondInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.sixthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.thirdInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.secondInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.sixthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.fourthInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.secondInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.sixthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.fifthInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.secondInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.sixthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.sixthInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.secondInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.seventhInput.setText("");
                    }
                    if (ceni.seventhInput.hasFocus()) {
                        ceni.firstInput.setText("");
                        ceni.secondInput.setText("");
                        ceni.thirdInput.setText("");
                        ceni.fourthInput.setText("");
                        ceni.fifthInput.setText("");
                        ceni.sixthInput.setText("");
                    }
                } catch (Exception ignored) {
                }
                // Reached both after a successful update and after a swallowed exception; without
                // it control would run into case 2 and cast a Ceni to Chastota.
                return;
            // Modes 2 to 25 each hand off to one helper. The helpers take start, before, count and
            // then the text, the text moved to the end of the list; each helper does its own cast
            // and its own error handling, and the switch adds no try around them.
            case 2:
                updateFrequency(start, before, count, s);
                return;
            // Mode 3's helper parses nothing: it passes a radix to the screen instead, has no try
            // at all, and never empties an input.
            case 3:
                updateNumberSystem(start, before, count, s);
                return;
            case 4:
                updateData(start, before, count, s);
                return;
            case 5:
                updatePressure(start, before, count, s);
                return;
            case 6:
                updateLength(start, before, count, s);
                return;
            case 7:
                updateEnergy(start, before, count, s);
                return;
            case 8:
                updateInductance(start, before, count, s);
                return;
            case 9:
                updateInertiaMoment(start, before, count, s);
                return;
            case 10:
                updateTorque(start, before, count, s);
                return;
            case 11:
                updatePower(start, before, count, s);
                return;
            // Mode 12's helper computes its thirteen results in place from fixed multipliers
            // instead of calling a conversion routine, and leaves the other inputs' text alone.
            case 12:
                updateVolume(start, before, count, s);
                return;
            case 13:
                updateDensity(start, before, count, s);
                return;
            case 14:
                updateArea(start, before, count, s);
                return;
            case 15:
                updateForce(start, before, count, s);
                return;
            case 16:
                updateCurrent(start, before, count, s);
                return;
            case 17:
                updateSpeed(start, before, count, s);
                return;
            case 18:
                updateMassFlowRate(start, before, count, s);
                return;
            case 19:
                updateVolumeFlowRate(start, before, count, s);
                return;
            case 20:
                updateRotationSpeed(start, before, count, s);
                return;
            // Mode 21's helper returns before parsing when every input is empty, uses an else-if
            // chain for focus, and catches only NumberFormatException.
            case 21:
                updateResistance(start, before, count, s);
                return;
            case 22:
                updateTemperature(start, before, count, s);
                return;
            case 23:
                updateTime(start, before, count, s);
                return;
            case 24:
                updateAngle(start, before, count, s);
                return;
            case 25:
                updateAcceleration(start, before, count, s);
                return;
            // This arm is last and has no return, so it simply ends the switch. It follows the
            // same order as the mode 1 arm, but with twelve inputs, twelve outputs and ten shared
            // value fields.
            default:
                // Throws ClassCastException outside any try when the target is any other screen
                // class.
                final Ves weight = (Ves) this.target;
                // All twelve inputs, the edited one included, must be empty before the twelve
                // outputs are cleared. Erasing one input while another still holds text leaves
                // every output as it was.
                if (weight.totalField.getText().length() == 0 && weight.heightField.getText().length() == 0 && weight.lengthField.getText().length() == 0 && weight.widthField.getText().length() == 0 && weight.tubeField.getText().length() == 0 && weight.insideField.getText().length() == 0 && weight.tvField.getText().length() == 0 && weight.ostTechField.getText().length() == 0 && weight.megaField.getText().length() == 0 && weight.gigabitField.getText().length() == 0 && weight.gigabyteField.getText().length() == 0 && weight.gigaField.getText().length() == 0) {
                    weight.outputField1.setText("");
                    weight.outputField2.setText("");
                    weight.outputField3.setText("");
                    weight.outputField4.setText("");
                    weight.outputField5.setText("");
                    weight.outputField6.setText("");
                    weight.outputField7.setText("");
                    weight.outputField8.setText("");
                    weight.outputField9.setText("");
                    weight.outputField10.setText("");
                    weight.outputField11.setText("");
                    weight.outputField12.setText("");
                }
                // The ten parses read the same string, so they succeed or fail together: the first
                // one failing leaves all ten values untouched and skips convertFromFocus and the
                // blanking.
                try {
                    // Each of inputValue1 to inputValue10 receives the same number, e.g. "2.5"
                    // puts 2.5 in all ten. convertFromFocus gets only the screen, so these fields
                    // are how the number reaches it from here.
                    weight.inputValue1 = Double.parseDouble(s.toString());
                    weight.inputValue2 = Double.parseDouble(s.toString());
                    weight.inputValue3 = Double.parseDouble(s.toString());
                    weight.inputValue4 = Double.parseDouble(s.toString());
                    weight.inputValue5 = Double.parseDouble(s.toString());
                    weight.inputValue6 = Double.parseDouble(s.toString());
                    weight.inputValue7 = Double.parseDouble(s.toString());
                    weight.inputValue8 = Double.parseDouble(s.toString());
                    weight.inputValue9 = Double.parseDouble(s.toString());
                    weight.inputValue10 = Double.parseDouble(s.toString());
                    // Runs after all ten values hold the new number and before any input is
                    // cleared.
                    Ves.convertFromFocus(weight);
                    // At most one of these twelve blocks matches; it empties the other eleven
                    // inputs and leaves the focused one holding the user's text. Example: typing
                    // "3" in lengthField converts 3.0 and then clears totalField, heightField and
                    // the nine others.
                    if (weight.totalField.hasFocus()) {
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.heightField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.lengthField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.widthField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.tubeField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.insideField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.tvField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.ostTechField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.ostTechField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.megaField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.megaField.hasFocus()) {
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.gigabitField.hasFocus()) {
                        weight.megaField.setText("");
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.gigabyteField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.gigabyteField.hasFocus()) {
                        weight.megaField.setText("");
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigaField.setText("");
                    }
                    if (weight.gigaField.hasFocus()) {
                        weight.megaField.setText("");
                        weight.totalField.setText("");
                        weight.heightField.setText("");
                        weight.lengthField.setText("");
                        weight.widthField.setText("");
                        weight.tubeField.setText("");
                        weight.insideField.setText("");
                        weight.tvField.setText("");
                        weight.ostTechField.setText("");
                        weight.gigabitField.setText("");
                        weight.gigabyteField.setText("");
                    }
                } catch (Exception ignored) {
                }
        }
    }

    private final void onTextChangedSlot01(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot02(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot03(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot04(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot05(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot06(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot07(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot08(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot09(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot10(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot11(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot12(int start, int before, int count, CharSequence s) {


    }

    private final void onTextChangedSlot13(int start, int before, int count, CharSequence s) {


    }

    private final void onTextChangedSlot14(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot15(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot16(int start, int before, int count, CharSequence s) {


    }

    private final void onTextChangedSlot17(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot18(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot19(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot20(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot21(int start, int before, int count, CharSequence s) {


    }

    private final void onTextChangedSlot22(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot23(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot24(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot25(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot26(int start, int before, int count, CharSequence s) {


    }

    private final void onTextChangedSlot27(int start, int before, int count, CharSequence s) {

    }

    private final void onTextChangedSlot28(int start, int before, int count, CharSequence s) {

    }

    private final void afterEditSlot01(Editable editable) {

    }

    private final void afterEditSlot02(Editable editable) {

    }

    private final void afterEditSlot03(Editable editable) {

    }

    private final void afterEditSlot04(Editable editable) {

    }

    private final void afterEditSlot05(Editable editable) {

    }

    private final void afterEditSlot06(Editable editable) {

    }

    private final void afterEditSlot07(Editable editable) {

    }

    private final void afterEditSlot08(Editable editable) {

    }

    private final void afterEditSlot09(Editable editable) {

    }

    private final void afterEditSlot10(Editable editable) {

    }

    private final void afterEditSlot11(Editable editable) {

    }

    private final void afterEditSlot12(Editable editable) {


    }

    private final void afterEditSlot13(Editable editable) {


    }

    private final void afterEditSlot14(Editable editable) {

    }

    private final void afterEditSlot15(Editable editable) {

    }

    private final void afterEditSlot16(Editable editable) {


    }

    private final void afterEditSlot17(Editable editable) {

    }

    private final void afterEditSlot18(Editable editable) {

    }

    private final void afterEditSlot19(Editable editable) {

    }

    private final void afterEditSlot20(Editable editable) {

    }

    private final void afterEditSlot21(Editable editable) {


    }

    private final void afterEditSlot22(Editable editable) {

    }

    private final void afterEditSlot23(Editable editable) {

    }

    private final void afterEditSlot24(Editable editable) {

    }

    private final void afterEditSlot25(Editable editable) {

    }

    private final void afterEditSlot26(Editable editable) {


    }

    /**
     * Mode 2: five inputs from inputHz to inputTHz, five outputs, and one value field, baseValue.
     */
    private final void updateFrequency(int start, int before, int count, CharSequence afterText) {
        final Chastota HzKHzMHzGHzTHzConverter = (Chastota) this.target;

        // Calls TextView.length() directly, which gives the same count as getText().length(). The
        // five outputs clear only when this edit leaves all five inputs empty; after a conversion
        // the other four are blank, so erasing the focused input completely is exactly that case.
        if (HzKHzMHzGHzTHzConverter.inputHz.length() == 0 &&
                HzKHzMHzGHzTHzConverter.inputKHz.length() == 0 &&
                HzKHzMHzGHzTHzConverter.inputMHz.length() == 0 &&
                HzKHzMHzGHzTHzConverter.inputGHz.length() == 0 &&
                HzKHzMHzGHzTHzConverter.inputTHz.length() == 0) {
            HzKHzMHzGHzTHzConverter.outputHz.setText("");
            HzKHzMHzGHzTHzConverter.outputKHz.setText("");
            HzKHzMHzGHzTHzConverter.outputMHz.setText("");
            HzKHzMHzGHzTHzConverter.outputGHz.setText("");
            HzKHzMHzGHzTHzConverter.outputTHz.setText("");
        }

        // The try covers parse, conversion and blanking alike, so an exception from
        // convertFromFocusedField is swallowed just as a parse error is.
        try {
            // The full field text is parsed, e.g. "2.4e9" to 2400000000.0, and stored before
            // convertFromFocusedField runs, since that call receives only the screen. On a failed
            // parse baseValue keeps its previous number and nothing below runs.
            HzKHzMHzGHzTHzConverter.baseValue =
                    Double.parseDouble(afterText.toString());

            Chastota.convertFromFocusedField(HzKHzMHzGHzTHzConverter);

            // Five independent focus tests; the one matching the focused input clears the other
            // four. With no focused input, none fires and the other inputs keep their text.
            if (HzKHzMHzGHzTHzConverter.inputHz.hasFocus()) {
                HzKHzMHzGHzTHzConverter.inputKHz.setText("");
                HzKHzMHzGHzTHzConverter.inputMHz.setText("");
                HzKHzMHzGHzTHzConverter.inputGHz.setText("");
                HzKHzMHzGHzTHzConverter.inputTHz.setText("");
            }

            if (HzKHzMHzGHzTHzConverter.inputKHz.hasFocus()) {
                HzKHzMHzGHzTHzConverter.inputHz.setText("");
                HzKHzMHzGHzTHzConverter.inputMHz.setText("");
                HzKHzMHzGHzTHzConverter.inputGHz.setText("");
                HzKHzMHzGHzTHzConverter.inputTHz.setText("");
            }

            if (HzKHzMHzGHzTHzConverter.inputMHz.hasFocus()) {
                HzKHzMHzGHzTHzConverter.inputHz.setText("");
                HzKHzMHzGHzTHzConverter.inputKHz.setText("");
                HzKHzMHzGHzTHzConverter.inputGHz.setText("");
                HzKHzMHzGHzTHzConverter.inputTHz.setText("");
            }

            if (HzKHzMHzGHzTHzConverter.inputGHz.hasFocus()) {
                HzKHzMHzGHzTHzConverter.inputHz.setText("");
                HzKHzMHzGHzTHzConverter.inputKHz.setText("");
                HzKHzMHzGHzTHzConverter.inputMHz.setText("");
                HzKHzMHzGHzTHzConverter.inputTHz.setText("");
            }

            if (HzKHzMHzGHzTHzConverter.inputTHz.hasFocus()) {
                HzKHzMHzGHzTHzConverter.inputHz.setText("");
                HzKHzMHzGHzTHzConverter.inputKHz.setText("");
                HzKHzMHzGHzTHzConverter.inputMHz.setText("");
                HzKHzMHzGHzTHzConverter.inputGHz.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 3's helper never reads s; each step reads the inputs' own text instead.
     */
    private final void updateNumberSystem(int start, int before, int count, CharSequence s) {
        final ConvertSistem converter = (ConvertSistem) this.target;

        // length() < 1 is the same test as == 0. All four outputs clear only once every one of the
        // four inputs is empty, and since this helper never empties an input, text typed earlier
        // in another base keeps the outputs from clearing until that input is emptied as well.
        if (converter.inputToBase10.getText().length() < 1
                && converter.inputToBase2.getText().length() < 1
                && converter.inputToBase8.getText().length() < 1
                && converter.inputToBase16.getText().length() < 1) {
            converter.outputFromBase10.setText("");
            converter.outputFromBase2.setText("");
            converter.outputFromBase8.setText("");
            converter.outputFromBase16.setText("");
        }

        // Requires both focus and text. Erasing the focused field down to nothing skips conversion
        // and leaves the results to the all-empty branch above. Example: "101" typed into
        // inputToBase2 calls convertFromRadix(2).
        boolean decimalFocused = converter.inputToBase10.hasFocus() && converter.inputToBase10.getText().length() > 0;
        if (decimalFocused) {
            // There is no try anywhere in this helper, so any exception from convertFromRadix
            // leaves onTextChanged and reaches whatever dispatched the text change.
            converter.convertFromRadix(10);
        }
        // The four tests are separate ifs; focus sits in at most one input, so at most one radix
        // is converted per edit. Example: "ff" in the focused inputToBase16 leads to one call,
        // convertFromRadix(16), and no other.
        boolean binaryFocused = converter.inputToBase2.hasFocus() && converter.inputToBase2.getText().length() > 0;
        if (binaryFocused) {
            converter.convertFromRadix(2);
        }
        boolean octalFocused = converter.inputToBase8.hasFocus() && converter.inputToBase8.getText().length() > 0;
        if (octalFocused) {
            converter.convertFromRadix(8);
        }
        boolean hexFocused = converter.inputToBase16.hasFocus() && converter.inputToBase16.getText().length() > 0;
        if (hexFocused) {
            converter.convertFromRadix(16);
        }
    }

    /**
     * Mode 4: eighteen inputs reached through static accessors on Dannie rather than fields, with
     * the number handed over through setCurrentValue.
     */
    private final void updateData(int start, int before, int count, CharSequence afterText) {
        final Dannie main = (Dannie) this.target;

        // Each accessor takes the screen and returns an input view. The && chain stops at the
        // first input that holds text, so the later accessors are called only when the leading
        // inputs are empty.
        boolean allEmpty =
                Dannie.bitsInput(main).getText().length() == 0 &&
                        Dannie.bytesInput(main).getText().length() == 0 &&
                        Dannie.kilobitsInput(main).getText().length() == 0 &&
                        Dannie.kilobytesInput(main).getText().length() == 0 &&
                        Dannie.megabitsInput(main).getText().length() == 0 &&
                        Dannie.megabytesInput(main).getText().length() == 0 &&
                        Dannie.gigabitsInput(main).getText().length() == 0 &&
                        Dannie.gigabytesInput(main).getText().length() == 0 &&
                        Dannie.terabitsInput(main).getText().length() == 0 &&
                        Dannie.terabytesInput(main).getText().length() == 0 &&
                        Dannie.petabitsInput(main).getText().length() == 0 &&
                        Dannie.petabytesInput(main).getText().length() == 0 &&
                        Dannie.exabitsInput(main).getText().length() == 0 &&
                        Dannie.exabytesInput(main).getText().length() == 0 &&
                        Dannie.zettabitsInput(main).getText().length() == 0 &&
                        Dannie.zettabytesInput(main).getText().length() == 0 &&
                        Dannie.yottabitsInput(main).getText().length() == 0 &&
                        Dannie.yottabytesInput(main).getText().length() == 0;

        if (allEmpty) {
            // clearOutputs runs only on an edit that leaves all eighteen empty. The parse below
            // then fails on the empty text and is swallowed.
            Dannie.clearOutputs(main);
        }

        // The try covers the parse, convert and all eighteen focus blocks, and any exception among
        // them is swallowed.
        try {
            // Parses the edited input's whole text whichever unit that input belongs to; "0.5" in
            // megabytesInput arrives here as 0.5, and turning it into the other units is left to
            // convert.
            double inputBits = Double.parseDouble(afterText.toString());
            // The value is stored before convert, which receives only the screen object.
            Dannie.setCurrentValue(main, inputBits);

            // One conversion per successful parse, run before any input is emptied.
            Dannie.convert(main);

            // Eighteen separate focus tests, each emptying the other seventeen inputs; at most one
            // fires, so a keystroke issues at most seventeen setText calls here.
            if (Dannie.bitsInput(main).hasFocus()) {
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.bytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.kilobitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.kilobytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.megabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.megabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.gigabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.gigabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.terabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.terabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.petabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.petabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.exabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.exabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.zettabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.zettabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.yottabitsInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabytesInput(main).setText("");
            }

            if (Dannie.yottabytesInput(main).hasFocus()) {
                Dannie.bitsInput(main).setText("");
                Dannie.bytesInput(main).setText("");
                Dannie.kilobitsInput(main).setText("");
                Dannie.kilobytesInput(main).setText("");
                Dannie.megabitsInput(main).setText("");
                Dannie.megabytesInput(main).setText("");
                Dannie.gigabitsInput(main).setText("");
                Dannie.gigabytesInput(main).setText("");
                Dannie.terabitsInput(main).setText("");
                Dannie.terabytesInput(main).setText("");
                Dannie.petabitsInput(main).setText("");
                Dannie.petabytesInput(main).setText("");
                Dannie.exabitsInput(main).setText("");
                Dannie.exabytesInput(main).setText("");
                Dannie.zettabitsInput(main).setText("");
                Dannie.zettabytesInput(main).setText("");
                Dannie.yottabitsInput(main).setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 5: seventeen inputs reached through static getters on Davlenie, with the number handed
     * over through setBaseValue.
     */
    private final void updatePressure(int start, int before, int count, CharSequence afterText) {
        final Davlenie main = (Davlenie) this.target;

        // The getters are called in order and && stops at the first input with text, so all
        // seventeen are fetched only when the leading ones are empty.
        boolean allEmpty =
                Davlenie.getMmHgInput(main).getText().length() == 0 &&
                        Davlenie.getBarInput(main).getText().length() == 0 &&
                        Davlenie.getKilopascalInput(main).getText().length() == 0 &&
                        Davlenie.getHectopascalInput(main).getText().length() == 0 &&
                        Davlenie.getMegapascalInput(main).getText().length() == 0 &&
                        Davlenie.getMillibarInput(main).getText().length() == 0 &&
                        Davlenie.getPascalInput(main).getText().length() == 0 &&
                        Davlenie.getKgfCmInput(main).getText().length() == 0 &&
                        Davlenie.getKgfMInput(main).getText().length() == 0 &&
                        Davlenie.getMmWaterInput(main).getText().length() == 0 &&
                        Davlenie.getInchWaterInput(main).getText().length() == 0 &&
                        Davlenie.getTorrInput(main).getText().length() == 0 &&
                        Davlenie.getInchHgInput(main).getText().length() == 0 &&
                        Davlenie.getKsiInput(main).getText().length() == 0 &&
                        Davlenie.getPsiInput(main).getText().length() == 0 &&
                        Davlenie.getAtmInput(main).getText().length() == 0 &&
                        Davlenie.getMeterWaterInput(main).getText().length() == 0;

        if (allEmpty) {
            // clearOutputs runs only on the all-empty edit. After it, the parse of empty text fails
            // and is swallowed.
            Davlenie.clearOutputs(main);
        }

        try {
            // Parses the edited input's whole text: "1.013" becomes 1.013, and "1." also parses,
            // to 1.0, so a trailing point does not stall the update, while "1e" or "-" throw and
            // skip the rest.
            double inputValue = Double.parseDouble(afterText.toString());
            // Stored before convertFromFocusedInput, which receives only the screen; a failed
            // parse above skips both, leaving the earlier base value and results in place.
            Davlenie.setBaseValue(main, inputValue);

            Davlenie.convertFromFocusedInput(main);

            // The blocks begin with meterWater, atm and psi rather than following the emptiness
            // test's order; since at most one input holds focus, at most one block runs and their
            // order has no effect. Each block empties the sixteen inputs other than its own.
            if (Davlenie.getMeterWaterInput(main).hasFocus()) {
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getBarInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getAtmInput(main).hasFocus()) {
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getBarInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
            }

            if (Davlenie.getPsiInput(main).hasFocus()) {
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getBarInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getMmHgInput(main).hasFocus()) {
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getBarInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getBarInput(main).hasFocus()) {
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getKilopascalInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getHectopascalInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getMegapascalInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getMillibarInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getPascalInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getKgfCmInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getKgfMInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getMmWaterInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getInchWaterInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getTorrInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getInchHgInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getKsiInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

            if (Davlenie.getKsiInput(main).hasFocus()) {
                Davlenie.getBarInput(main).setText("");
                Davlenie.getKilopascalInput(main).setText("");
                Davlenie.getHectopascalInput(main).setText("");
                Davlenie.getMegapascalInput(main).setText("");
                Davlenie.getMillibarInput(main).setText("");
                Davlenie.getPascalInput(main).setText("");
                Davlenie.getKgfCmInput(main).setText("");
                Davlenie.getKgfMInput(main).setText("");
                Davlenie.getMmWaterInput(main).setText("");
                Davlenie.getInchWaterInput(main).setText("");
                Davlenie.getTorrInput(main).setText("");
                Davlenie.getInchHgInput(main).setText("");
                Davlenie.getMmHgInput(main).setText("");
                Davlenie.getMeterWaterInput(main).setText("");
                Davlenie.getPsiInput(main).setText("");
                Davlenie.getAtmInput(main).setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 6: inputs reached through static accessors on Dlina, and fifteen static setters that
     * take the number.
     */
    private final void updateLength(int start, int before, int count, CharSequence afterText) {
        final Dlina main = (Dlina) this.target;

        // Each accessor returns an input view; && stops at the first one that holds text, so the
        // later accessors are reached only while the earlier inputs are empty.
        boolean allEmpty =
                Dlina.feetInput(main).getText().length() == 0 &&
                        Dlina.bitsInput(main).getText().length() == 0 &&
                        Dlina.centimetersInput(main).getText().length() == 0 &&
                        Dlina.chainsInput(main).getText().length() == 0 &&
                        Dlina.getMicrometersInput(main).getText().length() == 0 &&
                        Dlina.getNanometersInput(main).getText().length() == 0 &&
                        Dlina.getPicometersInput(main).getText().length() == 0 &&
                        Dlina.getYardsInput(main).getText().length() == 0 &&
                        Dlina.getFeetInput(main).getText().length() == 0 &&
                        Dlina.getInchesInput(main).getText().length() == 0 &&
                        Dlina.getMilesInput(main).getText().length() == 0 &&
                        Dlina.furlongsInput(main).getText().length() == 0 &&
                        Dlina.getKilobitsInput(main).getText().length() == 0 &&
                        Dlina.getGigabitsInput(main).getText().length() == 0 &&
                        Dlina.getTerabitsInput(main).getText().length() == 0 &&
                        Dlina.converter(main).getText().length() == 0 &&
                        Dlina.getChainsInput(main).getText().length() == 0 &&
                        Dlina.getFurlongsInput(main).getText().length() == 0 &&
                        Dlina.getLeaguesInput(main).getText().length() == 0 &&
                        Dlina.getFathomsInput(main).getText().length() == 0;

        if (allEmpty) {
            // clearOutputs runs only when all twenty inputs are empty; the parse that follows
            // then fails and is swallowed.
            Dlina.clearOutputs(main);
        }

        // All parses, setters, the conversion and the blanking share this try; an exception from
        // any of them is swallowed and skips everything after it.
        try {
            // setKilometers through setCun, fifteen setters in all, each receive the same number
            // parsed from the edited input, e.g. "12" stores 12.0 fifteen times. If this first
            // parse fails, none of the setters runs and convertFromFocus is skipped.
            Dlina.setKilometers(main, Double.parseDouble(afterText.toString()));
            Dlina.setMeters(main, Double.parseDouble(afterText.toString()));
            Dlina.setDecimeters(main, Double.parseDouble(afterText.toString()));
            Dlina.setCentimeters(main, Double.parseDouble(afterText.toString()));
            Dlina.setMillimeters(main, Double.parseDouble(afterText.toString()));
            Dlina.setMicrometers(main, Double.parseDouble(afterText.toString()));
            Dlina.setNanometers(main, Double.parseDouble(afterText.toString()));
            Dlina.setYards(main, Double.parseDouble(afterText.toString()));
            Dlina.setFeet(main, Double.parseDouble(afterText.toString()));
            Dlina.setInches(main, Double.parseDouble(afterText.toString()));
            Dlina.setMiles(main, Double.parseDouble(afterText.toString()));
            Dlina.setHao(main, Double.parseDouble(afterText.toString()));
            Dlina.setLi(main, Double.parseDouble(afterText.toString()));
            Dlina.setFen(main, Double.parseDouble(afterText.toString()));
            Dlina.setCun(main, Double.parseDouble(afterText.toString()));
            Double.parseDouble(afterText.toString());
            Double.parseDouble(afterText.toString());
            Double.parseDouble(afterText.toString());
            Double.parseDouble(afterText.toString());
            Double.parseDouble(afterText.toString());
            // convertFromFocus receives only the screen and runs once all fifteen setters have
            // stored the new number.
            Dlina.convertFromFocus(main);
            // Twenty focus tests, each block issuing nineteen setText("") calls; at most one block
            // runs per edit, and with no focused input none does.
            if (Dlina.feetInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.bitsInput(main).hasFocus()) {
                Dlina.feetInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.centimetersInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.chainsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getMicrometersInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getNanometersInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getPicometersInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getYardsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getFeetInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getInchesInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getMilesInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.furlongsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getKilobitsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getGigabitsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getTerabitsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.converter(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getChainsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getFurlongsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getLeaguesInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getFathomsInput(main).setText("");
            }
            if (Dlina.getFathomsInput(main).hasFocus()) {
                Dlina.bitsInput(main).setText("");
                Dlina.centimetersInput(main).setText("");
                Dlina.chainsInput(main).setText("");
                Dlina.getNanometersInput(main).setText("");
                Dlina.getMicrometersInput(main).setText("");
                Dlina.feetInput(main).setText("");
                Dlina.getPicometersInput(main).setText("");
                Dlina.getYardsInput(main).setText("");
                Dlina.getFeetInput(main).setText("");
                Dlina.getInchesInput(main).setText("");
                Dlina.getMilesInput(main).setText("");
                Dlina.furlongsInput(main).setText("");
                Dlina.getKilobitsInput(main).setText("");
                Dlina.getGigabitsInput(main).setText("");
                Dlina.getTerabitsInput(main).setText("");
                Dlina.converter(main).setText("");
                Dlina.getChainsInput(main).setText("");
                Dlina.getFurlongsInput(main).setText("");
                Dlina.getLeaguesInput(main).setText("");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 7: ten inputs from kilojoulesInput to millicaloriesInput, ten result fields, and one
     * value field, iValue, all read as public fields.
     */
    private final void updateEnergy(int start, int before, int count, CharSequence afterText) {
        final Energi main = (Energi) this.target;

        // The ten inputs must all be empty after this edit, the edited one included, before the
        // ten result fields are cleared.
        boolean allEmpty =
                main.kilojoulesInput.getText().length() == 0 &&
                        main.joulesInput.getText().length() == 0 &&
                        main.millijoulesInput.getText().length() == 0 &&
                        main.microjoulesInput.getText().length() == 0 &&
                        main.kilowattHoursInput.getText().length() == 0 &&
                        main.wattHoursInput.getText().length() == 0 &&
                        main.kilocaloriesInput.getText().length() == 0 &&
                        main.megajoulesInput.getText().length() == 0 &&
                        main.caloriesInput.getText().length() == 0 &&
                        main.millicaloriesInput.getText().length() == 0;

        // The result fields are cleared in their own order, unrelated to the inputs' order; only
        // which fields are cleared matters.
        if (allEmpty) {
            main.kJoulesBGYResultField.setText("");
            main.mjResultField.setText("");
            main.joulesResultField.setText("");
            main.mjFainResultField.setText("");
            main.jFainResultField.setText("");
            main.whResultField.setText("");
            main.caloriesResultField.setText("");
            main.millicaloriesResultField.setText("");
            main.kilocaloriesResultField.setText("");
            main.megaCaloriesResultField.setText("");
        }

        try {
            // iValue takes the full parsed text, e.g. "3600" becomes 3600.0; on a failed parse it
            // keeps its previous number and the conversion is skipped.
            main.iValue = Double.parseDouble(afterText.toString());

            // Must stay after the iValue assignment, since the call receives only the screen
            // object.
            Energi.convertFromFocusedField(main);

            // Ten separate focus tests, each emptying the other nine inputs after the conversion
            // has already run.
            if (main.kilojoulesInput.hasFocus()) {
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.joulesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.millijoulesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.microjoulesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.kilowattHoursInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.wattHoursInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.kilocaloriesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.megajoulesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.caloriesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.caloriesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.millicaloriesInput.setText("");
            }

            if (main.millicaloriesInput.hasFocus()) {
                main.kilojoulesInput.setText("");
                main.joulesInput.setText("");
                main.millijoulesInput.setText("");
                main.microjoulesInput.setText("");
                main.kilowattHoursInput.setText("");
                main.wattHoursInput.setText("");
                main.kilocaloriesInput.setText("");
                main.megajoulesInput.setText("");
                main.caloriesInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 8: six inputs from henriesInput to picohenriesInput, six outputs, and one value field,
     * inputValue.
     */
    private final void updateInductance(int start, int before, int count, CharSequence afterText) {
        final Induktivnost main = (Induktivnost) this.target;

        // The six outputs clear only when this edit leaves all six inputs empty.
        boolean allEmpty =
                main.henriesInput.getText().length() == 0 &&
                        main.centihenriesInput.getText().length() == 0 &&
                        main.millihenriesInput.getText().length() == 0 &&
                        main.microhenriesInput.getText().length() == 0 &&
                        main.nanohenriesInput.getText().length() == 0 &&
                        main.picohenriesInput.getText().length() == 0;

        if (allEmpty) {
            main.henriesOutput.setText("");
            main.centihenriesOutput.setText("");
            main.millihenriesOutput.setText("");
            main.microhenriesOutput.setText("");
            main.nanohenriesOutput.setText("");
            main.picohenriesOutput.setText("");
        }
        // One try for parse, updateValues and blanking; any exception among them is swallowed and
        // skips the steps after it.
        try {
            // A failed parse, such as "1e" while an exponent is being typed, leaves inputValue and
            // all results as they were.
            main.inputValue = Double.parseDouble(afterText.toString());
            // Runs after inputValue is stored and before the other inputs are blanked.
            Induktivnost.updateValues(main);

            // Six focus tests; the matching one empties the other five inputs.
            if (main.henriesInput.hasFocus()) {
                main.centihenriesInput.setText("");
                main.millihenriesInput.setText("");
                main.microhenriesInput.setText("");
                main.nanohenriesInput.setText("");
                main.picohenriesInput.setText("");
            }

            if (main.centihenriesInput.hasFocus()) {
                main.henriesInput.setText("");
                main.millihenriesInput.setText("");
                main.microhenriesInput.setText("");
                main.nanohenriesInput.setText("");
                main.picohenriesInput.setText("");
            }

            if (main.millihenriesInput.hasFocus()) {
                main.henriesInput.setText("");
                main.centihenriesInput.setText("");
                main.microhenriesInput.setText("");
                main.nanohenriesInput.setText("");
                main.picohenriesInput.setText("");
            }

            if (main.microhenriesInput.hasFocus()) {
                main.henriesInput.setText("");
                main.centihenriesInput.setText("");
                main.millihenriesInput.setText("");
                main.nanohenriesInput.setText("");
                main.picohenriesInput.setText("");
            }

            if (main.nanohenriesInput.hasFocus()) {
                main.henriesInput.setText("");
                main.centihenriesInput.setText("");
                main.millihenriesInput.setText("");
                main.microhenriesInput.setText("");
                main.picohenriesInput.setText("");
            }

            if (main.picohenriesInput.hasFocus()) {
                main.henriesInput.setText("");
                main.centihenriesInput.setText("");
                main.millihenriesInput.setText("");
                main.microhenriesInput.setText("");
                main.nanohenriesInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 9: numbered inputs inputField1 to inputField6 paired with outputField1 to outputField6,
     * and one value field, baseValue.
     */
    private final void updateInertiaMoment(int start, int before, int count, CharSequence afterText) {
        final Momentinercii main = (Momentinercii) this.target;

        // All six inputs must be empty after this edit for the six outputs to clear.
        boolean allEmpty =
                main.inputField1.getText().length() == 0 &&
                        main.inputField2.getText().length() == 0 &&
                        main.inputField3.getText().length() == 0 &&
                        main.inputField4.getText().length() == 0 &&
                        main.inputField5.getText().length() == 0 &&
                        main.inputField6.getText().length() == 0;

        if (allEmpty) {
            main.outputField1.setText("");
            main.outputField2.setText("");
            main.outputField3.setText("");
            main.outputField4.setText("");
            main.outputField5.setText("");
            main.outputField6.setText("");
        }
        try {
            // baseValue gets the edited input's number before convertFromFocusedField, which sees
            // only the screen; a failed parse keeps the previous number.
            main.baseValue = Double.parseDouble(afterText.toString());
            Momentinercii.convertFromFocusedField(main);
            // The numbered blocks mirror the inputs: the block for inputField3 empties inputs 1,
            // 2, 4, 5 and 6 and leaves 3 holding the user's text.
            if (main.inputField1.hasFocus()) {
                main.inputField2.setText("");
                main.inputField3.setText("");
                main.inputField4.setText("");
                main.inputField5.setText("");
                main.inputField6.setText("");
            }

            if (main.inputField2.hasFocus()) {
                main.inputField1.setText("");
                main.inputField3.setText("");
                main.inputField4.setText("");
                main.inputField5.setText("");
                main.inputField6.setText("");
            }

            if (main.inputField3.hasFocus()) {
                main.inputField1.setText("");
                main.inputField2.setText("");
                main.inputField4.setText("");
                main.inputField5.setText("");
                main.inputField6.setText("");
            }

            if (main.inputField4.hasFocus()) {
                main.inputField1.setText("");
                main.inputField2.setText("");
                main.inputField3.setText("");
                main.inputField5.setText("");
                main.inputField6.setText("");
            }

            if (main.inputField5.hasFocus()) {
                main.inputField1.setText("");
                main.inputField2.setText("");
                main.inputField3.setText("");
                main.inputField4.setText("");
                main.inputField6.setText("");
            }

            if (main.inputField6.hasFocus()) {
                main.inputField1.setText("");
                main.inputField2.setText("");
                main.inputField3.setText("");
                main.inputField4.setText("");
                main.inputField5.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 10. The inputs are totalField to techField, eight in all, and the results are a second
     * set of eight, from megaField to terabyteField.
     */
    private final void updateTorque(int start, int before, int count, CharSequence afterText) {
        final Momentsili main = (Momentsili) this.target;

        // All eight inputs must be empty after this edit for the eight result fields to clear.
        boolean allEmpty =
                main.totalField.getText().length() == 0 &&
                        main.heightField.getText().length() == 0 &&
                        main.lengthField.getText().length() == 0 &&
                        main.widthField.getText().length() == 0 &&
                        main.pipeField.getText().length() == 0 &&
                        main.insideField.getText().length() == 0 &&
                        main.coolantField.getText().length() == 0 &&
                        main.techField.getText().length() == 0;

        if (allEmpty) {
            main.megaField.setText("");
            main.gigabitField.setText("");
            main.gigabyteField.setText("");
            main.gigaField.setText("");
            main.gigabitDoubleField.setText("");
            main.terabitField.setText("");
            main.teraField.setText("");
            main.terabyteField.setText("");
        }

        try {
            // inputValue is the only value set before convertFromFocus; a parse failure keeps the
            // old one and skips the conversion and blanking.
            main.inputValue =
                    Double.parseDouble(afterText.toString());

            Momentsili.convertFromFocus(main);

            // Eight focus tests, each emptying the seven other inputs; none touches the result
            // set.
            if (main.totalField.hasFocus()) {
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }
            if (main.heightField.hasFocus()) {
                main.totalField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }
            if (main.lengthField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }
            if (main.widthField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }

            if (main.pipeField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }

            if (main.insideField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.coolantField.setText("");
                main.techField.setText("");
            }

            if (main.coolantField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.techField.setText("");
            }

            if (main.techField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.pipeField.setText("");
                main.insideField.setText("");
                main.coolantField.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 11: inputs totalField to insideField, six in all, and result fields tvField to
     * gigaField, six as well.
     */
    private final void updatePower(int start, int before, int count, CharSequence afterText) {
        final Mownost main = (Mownost) this.target;

        // The six inputs must all be empty after this edit before the six result fields are
        // cleared.
        boolean allEmpty =
                main.totalField.getText().length() == 0 &&
                        main.heightField.getText().length() == 0 &&
                        main.lengthField.getText().length() == 0 &&
                        main.widthField.getText().length() == 0 &&
                        main.tubeField.getText().length() == 0 &&
                        main.insideField.getText().length() == 0;

        if (allEmpty) {
            main.tvField.setText("");
            main.ostTechField.setText("");
            main.megaField.setText("");
            main.gigabitField.setText("");
            main.gigabyteField.setText("");
            main.gigaField.setText("");
        }
        try {
            // The same number goes to totalValue, heightValue, lengthValue and widthValue, four
            // fields in all; the four parses read one string, so they succeed or fail together.
            main.totalValue =
                    Double.parseDouble(afterText.toString());

            main.heightValue =
                    Double.parseDouble(afterText.toString());

            main.lengthValue =
                    Double.parseDouble(afterText.toString());

            main.widthValue =
                    Double.parseDouble(afterText.toString());

            // convertFocusedField takes only the screen, so all four assignments have to come
            // first.
            Mownost.convertFocusedField(main);

            // Six focus tests, each emptying the other five inputs.
            if (main.totalField.hasFocus()) {
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.tubeField.setText("");
                main.insideField.setText("");
            }

            if (main.heightField.hasFocus()) {
                main.totalField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.tubeField.setText("");
                main.insideField.setText("");
            }

            if (main.lengthField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.widthField.setText("");
                main.tubeField.setText("");
                main.insideField.setText("");
            }

            if (main.widthField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.tubeField.setText("");
                main.insideField.setText("");
            }

            if (main.tubeField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.insideField.setText("");
            }

            if (main.insideField.hasFocus()) {
                main.totalField.setText("");
                main.heightField.setText("");
                main.lengthField.setText("");
                main.widthField.setText("");
                main.tubeField.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 12 computes its results here instead of in a screen routine: the focused input picks a
     * row of thirteen multipliers, the thirteen products go into firstValue to thirteenthValue,
     * and refreshFields is then called on the screen.
     */
    private final void updateVolume(int start, int before, int count, CharSequence afterText) {
        final Obem main = (Obem) this.target;

        // Thirteen inputs must all be empty for the thirteen outputs to clear. This helper never
        // empties an input, so a value left in another input keeps the outputs from clearing when
        // the focused one is erased.
        boolean allEmpty =
                main.totalField.getText().length() == 0 &&
                        main.heightField.getText().length() == 0 &&
                        main.lengthField.getText().length() == 0 &&
                        main.widthField.getText().length() == 0 &&
                        main.tubeField.getText().length() == 0 &&
                        main.insideField.getText().length() == 0 &&
                        main.countField.getText().length() == 0 &&
                        main.remainderField.getText().length() == 0 &&
                        main.megaField.getText().length() == 0 &&
                        main.gigabitField.getText().length() == 0 &&
                        main.gigabyteField.getText().length() == 0 &&
                        main.gigaField.getText().length() == 0 &&
                        main.galonField.getText().length() == 0;

        if (allEmpty) {
            main.gigabitTwoField.setText("");
            main.terabitField.setText("");
            main.teraField.setText("");
            main.terabyteField.setText("");
            main.totalTwoField.setText("");
            main.lengthTwoField.setText("");
            main.widthTwoField.setText("");
            main.tubeTwoField.setText("");
            main.insideTwoField.setText("");
            main.countTwoField.setText("");
            main.remainderTwoField.setText("");
            main.gigabitTwoAltField.setText("");
            main.galonTwoField.setText("");
        }
        // Only the parse is guarded; the arithmetic and refreshFields below run outside any try,
        // so an exception from refreshFields leaves onTextChanged.
        try {
            main.inputValue =
                    Double.parseDouble(afterText.toString());
        } catch (Exception ignored) {
            // A failed parse, empty text included, turns into 0.0 rather than keeping the previous
            // number, and the test below then skips every branch; the outputs keep their previous
            // text unless the emptiness test above cleared them.
            main.inputValue = 0.0d;
        }
        // Only a positive number is converted: "0" and "-5" leave every output as it was, and so
        // does "NaN", since NaN > 0 is false. "Infinity" passes and fills all thirteen values with
        // Infinity, as every multiplier is positive.
        if (main.inputValue > 0.0d) {

            // Thirteen focus tests follow, one per input, each ending in refreshFields; at most
            // one runs since focus sits in one view. With value 1 here, secondValue is 1.0E9,
            // thirdValue 1.0E12 and twelfthValue 1.0E18, each product formed left to right, e.g.
            // (1 * 1.0E9) * 1000.
            if (main.totalField.hasFocus()) {
                // In each row one or two slots take the value unchanged: firstValue here,
                // secondValue for heightField, thirdValue and eighthValue for lengthField and
                // remainderField, fourthValue and eleventhValue for widthField and gigabyteField,
                // fifthValue and twelfthValue for tubeField and gigaField, thirteenthValue for
                // galonField.
                double value = main.inputValue;
                main.firstValue = value;
                main.secondValue = value * 1.0E9d;
                main.thirdValue = value * 1.0E9d * 1000.0d;
                main.fourthValue = value * 1.0E9d * 1.0E6d;
                main.fifthValue = value * 1.0E9d * 1.0E9d;
                main.sixthValue = value * 1.0E9d * 10.0d;
                main.seventhValue = value * 1.0E9d * 100.0d;
                main.eighthValue = value * 1.0E9d * 1000.0d;
                main.ninthValue = value * 1.0E9d * 1.0E4d;
                main.tenthValue = value * 1.0E9d * 1.0E5d;
                main.eleventhValue = value * 1.0E9d * 1.0E6d;
                main.twelfthValue = value * 1.0E9d * 1.0E9d;
                main.thirteenthValue = value * 2.64172052358E11d;
                // refreshFields takes no arguments, so it has to run after all thirteen
                // assignments; called earlier it would find a mix of old and new values.
                main.refreshFields();
            }

            // Worked example: "2" gives firstValue 2.0E-9, thirdValue 2000, fifthValue 2.0E9,
            // sixthValue 20 and thirteenthValue 528.4. Every factor in this row is 1000 times the
            // matching factor in the lengthField row.
            if (main.heightField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-9d;
                main.secondValue = value;
                main.thirdValue = value * 1000.0d;
                main.fourthValue = value * 1.0E6d;
                main.fifthValue = value * 1.0E9d;
                main.sixthValue = value * 10.0d;
                main.seventhValue = value * 100.0d;
                main.eighthValue = value * 1000.0d;
                main.ninthValue = value * 1.0E4d;
                main.tenthValue = value * 1.0E5d;
                main.eleventhValue = value * 1.0E6d;
                main.twelfthValue = value * 1.0E9d;
                main.thirteenthValue = value * 264.2d;
                main.refreshFields();
            }

            // Worked example: "3" gives secondValue 0.003, fourthValue 3000, seventhValue 0.3,
            // ninthValue 30 and thirteenthValue 0.7926, while thirdValue and eighthValue both take
            // 3 unchanged.
            if (main.lengthField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-12d;
                main.secondValue = value * 0.001d;
                main.thirdValue = value;
                main.fourthValue = value * 1000.0d;
                main.fifthValue = value * 1.0E6d;
                main.sixthValue = value * 0.01d;
                main.seventhValue = value * 0.1d;
                main.eighthValue = value;
                main.ninthValue = value * 10.0d;
                main.tenthValue = value * 100.0d;
                main.eleventhValue = value * 1000.0d;
                main.twelfthValue = value * 1.0E6d;
                main.thirteenthValue = value * 0.2642d;
                main.refreshFields();
            }

            // Each factor here is the lengthField factor divided by 1000, e.g. 2.642E-4 against
            // 0.2642 for thirteenthValue. So "1000" here gives the same thirteen results as "1" in
            // lengthField: thirdValue 1, fourthValue 1000, thirteenthValue 0.2642.
            if (main.widthField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-15d;
                main.secondValue = value * 1.0E-6d;
                main.thirdValue = value * 0.001d;
                main.fourthValue = value;
                main.fifthValue = value * 1000.0d;
                main.sixthValue = value * 1.0E-5d;
                main.seventhValue = value * 1.0E-4d;
                main.eighthValue = value * 0.001d;
                main.ninthValue = value * 0.01d;
                main.tenthValue = value * 0.1d;
                main.eleventhValue = value;
                main.twelfthValue = value * 1000.0d;
                main.thirteenthValue = value * 2.642E-4d;
                main.refreshFields();
            }

            // Each factor is the widthField factor divided by 1000. "5" gives firstValue 5.0E-18,
            // fourthValue 0.005, fifthValue and twelfthValue 5, and thirteenthValue 1.321E-6.
            if (main.tubeField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-18d;
                main.secondValue = value * 1.0E-9d;
                main.thirdValue = value * 1.0E-6d;
                main.fourthValue = value * 0.001d;
                main.fifthValue = value;
                main.sixthValue = value * 1.0E-8d;
                main.seventhValue = 1.0E-7d * value;
                main.eighthValue = value * 1.0E-6d;
                main.ninthValue = value * 1.0E-5d;
                main.tenthValue = value * 1.0E-4d;
                main.eleventhValue = value * 0.001d;
                main.twelfthValue = value;
                main.thirteenthValue = value * 2.642E-7d;
                main.refreshFields();
            }

            // Each factor is 100 times the lengthField factor; "2" gives firstValue 2.0E-10,
            // secondValue 0.2, sixthValue 2 unchanged and thirteenthValue 52.84.
            if (main.insideField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = 1.0E-10d * value;
                main.secondValue = value * 0.1d;
                main.thirdValue = value * 100.0d;
                main.fourthValue = value * 1.0E5d;
                main.fifthValue = 1.0E8d * value;
                main.sixthValue = value;
                main.seventhValue = value * 10.0d;
                main.eighthValue = value * 100.0d;
                main.ninthValue = value * 1000.0d;
                main.tenthValue = value * 1.0E4d;
                main.eleventhValue = value * 1.0E5d;
                main.twelfthValue = 1.0E8d * value;
                main.thirteenthValue = value * 26.42d;
                main.refreshFields();
            }

            // Each factor is 10 times the lengthField factor; "4" gives thirdValue 40,
            // seventhValue 4 unchanged, twelfthValue 4.0E7 and thirteenthValue 10.568.
            if (main.countField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = 1.0E-11d * value;
                main.secondValue = value * 0.01d;
                main.thirdValue = value * 10.0d;
                main.fourthValue = value * 1.0E4d;
                main.fifthValue = 1.0E7d * value;
                main.sixthValue = value * 0.1d;
                main.seventhValue = value;
                main.eighthValue = value * 10.0d;
                main.ninthValue = value * 100.0d;
                main.tenthValue = value * 1000.0d;
                main.eleventhValue = value * 1.0E4d;
                main.twelfthValue = 1.0E7d * value;
                main.thirteenthValue = value * 2.642d;
                main.refreshFields();
            }

            // The multipliers in this row match the lengthField row one for one, so the same
            // number typed into either input yields the same thirteen results.
            if (main.remainderField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-12d;
                main.secondValue = value * 0.001d;
                main.thirdValue = value;
                main.fourthValue = value * 1000.0d;
                main.fifthValue = value * 1.0E6d;
                main.sixthValue = value * 0.01d;
                main.seventhValue = value * 0.1d;
                main.eighthValue = value;
                main.ninthValue = value * 10.0d;
                main.tenthValue = value * 100.0d;
                main.eleventhValue = value * 1000.0d;
                main.twelfthValue = value * 1.0E6d;
                main.thirteenthValue = value * 0.2642d;
                main.refreshFields();
            }

            // Each factor is one tenth of the lengthField factor, and ninthValue keeps the value
            // through a factor of 1.0. "50" gives thirdValue 5, fourthValue 5000 and
            // thirteenthValue 1.321.
            if (main.megaField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-13d;
                main.secondValue = value * 1.0E-4d;
                main.thirdValue = value * 0.1d;
                main.fourthValue = value * 100.0d;
                main.fifthValue = value * 100000.0d;
                main.sixthValue = value * 0.001d;
                main.seventhValue = value * 0.01d;
                main.eighthValue = value * 0.1d;
                main.ninthValue = value * 1.0d;
                main.tenthValue = value * 10.0d;
                main.eleventhValue = value * 100.0d;
                main.twelfthValue = value * 100000.0d;
                main.thirteenthValue = value * 0.02642d;
                main.refreshFields();
            }

            // Each factor is one hundredth of the lengthField factor, and tenthValue takes the
            // value unchanged. "200" gives thirdValue 2, fifthValue 2000000 and thirteenthValue
            // 0.5284.
            if (main.gigabitField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-14d;
                main.secondValue = value * 1.0E-5d;
                main.thirdValue = value * 0.01d;
                main.fourthValue = value * 10.0d;
                main.fifthValue = value * 10000.0d;
                main.sixthValue = value * 1.0E-4d;
                main.seventhValue = value * 0.001d;
                main.eighthValue = value * 0.01d;
                main.ninthValue = value * 0.1d;
                main.tenthValue = value;
                main.eleventhValue = value * 10.0d;
                main.twelfthValue = value * 10000.0d;
                main.thirteenthValue = value * 0.002642d;
                main.refreshFields();
            }

            // This row repeats the widthField multipliers exactly, so both inputs give identical
            // results for the same number.
            if (main.gigabyteField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-15d;
                main.secondValue = value * 1.0E-6d;
                main.thirdValue = value * 0.001d;
                main.fourthValue = value;
                main.fifthValue = value * 1000.0d;
                main.sixthValue = value * 1.0E-5d;
                main.seventhValue = value * 1.0E-4d;
                main.eighthValue = value * 0.001d;
                main.ninthValue = value * 0.01d;
                main.tenthValue = value * 0.1d;
                main.eleventhValue = value;
                main.twelfthValue = value * 1000.0d;
                main.thirteenthValue = value * 2.642E-4d;
                main.refreshFields();
            }

            // This row repeats the tubeField multipliers; writing 1.0E-7d after value rather than
            // before it does not change the product, since floating-point multiplication gives the
            // same result in either order.
            if (main.gigaField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 1.0E-18d;
                main.secondValue = value * 1.0E-9d;
                main.thirdValue = value * 1.0E-6d;
                main.fourthValue = value * 0.001d;
                main.fifthValue = value;
                main.sixthValue = value * 1.0E-8d;
                main.seventhValue = value * 1.0E-7d;
                main.eighthValue = value * 1.0E-6d;
                main.ninthValue = value * 1.0E-5d;
                main.tenthValue = value * 1.0E-4d;
                main.eleventhValue = value * 0.001d;
                main.twelfthValue = value;
                main.thirteenthValue = value * 2.642E-7d;
                main.refreshFields();
            }

            // Here thirteenthValue keeps the value and the other twelve scale it. "2" gives
            // secondValue 0.00757, thirdValue 7.57, fourthValue 7570, fifthValue 7570824 and
            // ninthValue 75.7; fourthValue and eleventhValue use 3785, while fifthValue and
            // twelfthValue use 3785412.
            if (main.galonField.hasFocus()) {
                double value = main.inputValue;
                main.firstValue = value * 3.785E-12d;
                main.secondValue = value * 0.003785d;
                main.thirdValue = value * 3.785d;
                main.fourthValue = value * 3785.0d;
                main.fifthValue = value * 3785412.0d;
                main.sixthValue = value * 0.03785d;
                main.seventhValue = value * 0.3785d;
                main.eighthValue = value * 3.785d;
                main.ninthValue = value * 37.85d;
                main.tenthValue = value * 378.5d;
                main.eleventhValue = value * 3785.0d;
                main.twelfthValue = value * 3785412.0d;
                main.thirteenthValue = value;
                main.refreshFields();
            }
        }
    }

    /**
     * Mode 13: seven inputs from totalInput to countInput; the result fields are editText8 to
     * editText14.
     */
    private final void updateDensity(int start, int before, int count, CharSequence afterText) {
        final Plotnost main = (Plotnost) this.target;

        // All seven inputs must be empty after this edit before editText8 to editText14 are
        // cleared.
        boolean allEmpty =
                main.totalInput.getText().length() == 0 &&
                        main.heightInput.getText().length() == 0 &&
                        main.lengthInput.getText().length() == 0 &&
                        main.widthInput.getText().length() == 0 &&
                        main.tubesInput.getText().length() == 0 &&
                        main.innerInput.getText().length() == 0 &&
                        main.countInput.getText().length() == 0;

        if (allEmpty) {
            main.editText8.setText("");
            main.editText9.setText("");
            main.editText10.setText("");
            main.editText11.setText("");
            main.editText12.setText("");
            main.editText13.setText("");
            main.editText14.setText("");
        }
        try {
            // input1 to input7 all receive the same number, e.g. "7.8" stores 7.8 seven times; the
            // seven parses read one string, so they succeed or fail together.
            main.input1 = Double.parseDouble(afterText.toString());
            main.input2 = Double.parseDouble(afterText.toString());
            main.input3 = Double.parseDouble(afterText.toString());
            main.input4 = Double.parseDouble(afterText.toString());
            main.input5 = Double.parseDouble(afterText.toString());
            main.input6 = Double.parseDouble(afterText.toString());
            main.input7 = Double.parseDouble(afterText.toString());
            // Runs once all seven values are set and before any input is emptied.
            Plotnost.convertFromFocusedField(main);
            // Seven focus tests, each emptying the other six inputs.
            if (main.totalInput.hasFocus()) {
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tubesInput.setText("");
                main.innerInput.setText("");
                main.countInput.setText("");
            }

            if (main.heightInput.hasFocus()) {
                main.totalInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tubesInput.setText("");
                main.innerInput.setText("");
                main.countInput.setText("");
            }

            if (main.lengthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.widthInput.setText("");
                main.tubesInput.setText("");
                main.innerInput.setText("");
                main.countInput.setText("");
            }

            if (main.widthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.tubesInput.setText("");
                main.innerInput.setText("");
                main.countInput.setText("");
            }

            if (main.tubesInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.innerInput.setText("");
                main.countInput.setText("");
            }

            if (main.innerInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tubesInput.setText("");
                main.countInput.setText("");
            }

            if (main.countInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tubesInput.setText("");
                main.innerInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 14: seven inputs from totalInput to countInput, and seven result fields from
     * centiOutput to trillionOutput.
     */
    private final void updateArea(int start, int before, int count, CharSequence afterText) {
        final Plowad main = (Plowad) this.target;

        // The seven result fields clear only when this edit leaves all seven inputs empty.
        boolean allEmpty =
                main.totalInput.getText().length() == 0 &&
                        main.heightInput.getText().length() == 0 &&
                        main.lengthInput.getText().length() == 0 &&
                        main.widthInput.getText().length() == 0 &&
                        main.tulicyInput.getText().length() == 0 &&
                        main.insideInput.getText().length() == 0 &&
                        main.countInput.getText().length() == 0;

        if (allEmpty) {
            main.centiOutput.setText("");
            main.baseOutput.setText("");
            main.tenThousandOutput.setText("");
            main.millionOutput.setText("");
            main.hundredMillionOutput.setText("");
            main.tenBillionOutput.setText("");
            main.trillionOutput.setText("");
        }
        try {
            // totalValue through countValue, seven fields, get the same number; the first failed
            // parse leaves all seven unchanged and skips the rest of the try.
            main.totalValue = Double.parseDouble(afterText.toString());
            main.heightValue = Double.parseDouble(afterText.toString());
            main.lengthValue = Double.parseDouble(afterText.toString());
            main.widthValue = Double.parseDouble(afterText.toString());
            main.tulicyValue = Double.parseDouble(afterText.toString());
            main.insideValue = Double.parseDouble(afterText.toString());
            main.countValue = Double.parseDouble(afterText.toString());
            // Takes only the screen, so it runs after the seven assignments and before any input
            // is emptied.
            Plowad.convertFromFocusedField(main);
            // Seven focus tests; the matching block empties the six other inputs, and none touches
            // the result fields.
            if (main.totalInput.hasFocus()) {
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.countInput.setText("");
                main.insideInput.setText("");
            }

            if (main.heightInput.hasFocus()) {
                main.totalInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.countInput.setText("");
                main.insideInput.setText("");
            }

            if (main.lengthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.countInput.setText("");
                main.insideInput.setText("");
            }

            if (main.widthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.tulicyInput.setText("");
                main.countInput.setText("");
                main.insideInput.setText("");
            }

            if (main.tulicyInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.countInput.setText("");
                main.insideInput.setText("");
            }

            if (main.insideInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.countInput.setText("");
            }

            if (main.countInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.insideInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 15: inputs inputTotal to inputInside, six in all; the six views cleared as results are
     * inputKolTv to inputGiga.
     */
    private final void updateForce(int start, int before, int count, CharSequence afterText) {
        final Sila main = (Sila) this.target;

        // The six inputs must all be empty after this edit for the six result views to clear.
        boolean allEmpty =
                main.inputTotal.getText().length() == 0 &&
                        main.inputHeight.getText().length() == 0 &&
                        main.inputLength.getText().length() == 0 &&
                        main.inputWidth.getText().length() == 0 &&
                        main.inputTubes.getText().length() == 0 &&
                        main.inputInside.getText().length() == 0;

        if (allEmpty) {
            main.inputKolTv.setText("");
            main.inputOstTech.setText("");
            main.inputMega.setText("");
            main.inputGigabit.setText("");
            main.inputGigabyte.setText("");
            main.inputGiga.setText("");
        }
        try {
            // input1 to input6 receive one parsed number, e.g. "9.81" stored six times; a failed
            // parse leaves all six as they were.
            main.input1 = Double.parseDouble(afterText.toString());
            main.input2 = Double.parseDouble(afterText.toString());
            main.input3 = Double.parseDouble(afterText.toString());
            main.input4 = Double.parseDouble(afterText.toString());
            main.input5 = Double.parseDouble(afterText.toString());
            main.input6 = Double.parseDouble(afterText.toString());
            // propagateFocusedInput takes only the screen; it runs once the six values are stored
            // and before any input is emptied.
            Sila.propagateFocusedInput(main);
            // Six focus tests; the block for the focused input empties the other five.
            if (main.inputTotal.hasFocus()) {
                main.inputHeight.setText("");
                main.inputLength.setText("");
                main.inputWidth.setText("");
                main.inputTubes.setText("");
                main.inputInside.setText("");
            }

            if (main.inputHeight.hasFocus()) {
                main.inputTotal.setText("");
                main.inputLength.setText("");
                main.inputWidth.setText("");
                main.inputTubes.setText("");
                main.inputInside.setText("");
            }

            if (main.inputLength.hasFocus()) {
                main.inputTotal.setText("");
                main.inputHeight.setText("");
                main.inputWidth.setText("");
                main.inputTubes.setText("");
                main.inputInside.setText("");
            }

            if (main.inputWidth.hasFocus()) {
                main.inputTotal.setText("");
                main.inputHeight.setText("");
                main.inputLength.setText("");
                main.inputTubes.setText("");
                main.inputInside.setText("");
            }

            if (main.inputTubes.hasFocus()) {
                main.inputTotal.setText("");
                main.inputHeight.setText("");
                main.inputLength.setText("");
                main.inputWidth.setText("");
                main.inputInside.setText("");
            }

            if (main.inputInside.hasFocus()) {
                main.inputTotal.setText("");
                main.inputHeight.setText("");
                main.inputLength.setText("");
                main.inputWidth.setText("");
                main.inputTubes.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 16: seven inputs from totalInput to koltvInput, and seven result fields from
     * ostTechInput to terrabitInput.
     */
    private final void updateCurrent(int start, int before, int count, CharSequence afterText) {
        final Silatoka main = (Silatoka) this.target;

        // All seven inputs must be empty after this edit for the seven result fields to clear.
        boolean allEmpty =
                main.totalInput.getText().length() == 0 &&
                        main.heightInput.getText().length() == 0 &&
                        main.lengthInput.getText().length() == 0 &&
                        main.widthInput.getText().length() == 0 &&
                        main.tulicyInput.getText().length() == 0 &&
                        main.innerInput.getText().length() == 0 &&
                        main.koltvInput.getText().length() == 0;

        if (allEmpty) {
            main.ostTechInput.setText("");
            main.megaInput.setText("");
            main.gigabitInput.setText("");
            main.gigabyteInput.setText("");
            main.gigaInput.setText("");
            main.gigabitDvaInput.setText("");
            main.terrabitInput.setText("");
        }
        try {
            // inputAmount is the only value set before convertFromFocusedField, which sees only
            // the screen; a failed parse keeps the previous amount.
            main.inputAmount = Double.parseDouble(afterText.toString());
            Silatoka.convertFromFocusedField(main);
            // Seven focus tests; the block for the focused input empties the other six.
            if (main.totalInput.hasFocus()) {
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.innerInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.heightInput.hasFocus()) {
                main.totalInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.innerInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.lengthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.innerInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.widthInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.tulicyInput.setText("");
                main.innerInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.tulicyInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.innerInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.innerInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.koltvInput.setText("");
            }

            if (main.koltvInput.hasFocus()) {
                main.totalInput.setText("");
                main.heightInput.setText("");
                main.lengthInput.setText("");
                main.widthInput.setText("");
                main.tulicyInput.setText("");
                main.innerInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Speed helper for mode 17. Unlike most helpers, the all-empty test sits inside the try, so an
     * exception from clearOutputs is swallowed along with parse errors.
     */
    private final void updateSpeed(int start, int before, int count, CharSequence afterText) {
        // The cast sits outside the try, so a wrong target still throws out of onTextChanged even
        // though the rest of this helper is guarded.
        Skorost main = (Skorost) this.target;

        try {

            // Seven inputs, from inputKilometersPerSecond to inputFeetPerSecond, the edited one
            // included.
            boolean allEmpty = main.inputKilometersPerSecond.getText().length() == 0
                    && main.inputMetersPerSecond.getText().length() == 0
                    && main.inputKilometersPerHour.getText().length() == 0
                    && main.inputMetersPerMinute.getText().length() == 0
                    && main.inputCentimetersPerSecond.getText().length() == 0
                    && main.inputKnots.getText().length() == 0
                    && main.inputFeetPerSecond.getText().length() == 0;

            if (allEmpty) {
                // clearOutputs runs only on the all-empty edit. The parse that follows then fails
                // on the empty text.
                Skorost.clearOutputs(main);
            }

            // valueOther, valueKilometersPerSecond, valueMetersPerSecond, valueKilometersPerHour
            // and valueMetersPerMinute receive the same number; the first failing parse skips them
            // all, along with the conversion and the blanking.
            main.valueOther = Double.parseDouble(afterText.toString());
            main.valueKilometersPerSecond = Double.parseDouble(afterText.toString());
            main.valueMetersPerSecond = Double.parseDouble(afterText.toString());
            main.valueKilometersPerHour = Double.parseDouble(afterText.toString());
            main.valueMetersPerMinute = Double.parseDouble(afterText.toString());
            Double.parseDouble(afterText.toString());

            // Runs after the five assignments, since it takes only the screen.
            Skorost.convertFromFocusedField(main);

            // The feet-per-second block comes first, unlike the emptiness test's order; focus sits
            // in at most one input, so the order of these seven blocks has no effect. Each empties
            // the six other inputs.
            if (main.inputFeetPerSecond.hasFocus()) {
                main.inputKilometersPerSecond.setText("");
                main.inputMetersPerSecond.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputKilometersPerHour.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputKnots.setText("");
            }

            if (main.inputKilometersPerSecond.hasFocus()) {
                main.inputMetersPerSecond.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputKilometersPerHour.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputKnots.setText("");
                main.inputFeetPerSecond.setText("");
            }

            if (main.inputMetersPerSecond.hasFocus()) {
                main.inputKilometersPerHour.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputKilometersPerSecond.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputKnots.setText("");
                main.inputFeetPerSecond.setText("");
            }

            if (main.inputKilometersPerHour.hasFocus()) {
                main.inputMetersPerSecond.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputKilometersPerSecond.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputKnots.setText("");
                main.inputFeetPerSecond.setText("");
            }

            if (main.inputMetersPerMinute.hasFocus()) {
                main.inputMetersPerSecond.setText("");
                main.inputKilometersPerHour.setText("");
                main.inputKilometersPerSecond.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputKnots.setText("");
                main.inputFeetPerSecond.setText("");
            }

            if (main.inputCentimetersPerSecond.hasFocus()) {
                main.inputMetersPerSecond.setText("");
                main.inputKilometersPerHour.setText("");
                main.inputKilometersPerSecond.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputKnots.setText("");
                main.inputFeetPerSecond.setText("");
            }

            if (main.inputKnots.hasFocus()) {
                main.inputMetersPerSecond.setText("");
                main.inputKilometersPerHour.setText("");
                main.inputKilometersPerSecond.setText("");
                main.inputMetersPerMinute.setText("");
                main.inputCentimetersPerSecond.setText("");
                main.inputFeetPerSecond.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 18: twelve numbered inputs unitInput0 to unitInput11, paired with unitOutput0 to
     * unitOutput11.
     */
    private final void updateMassFlowRate(int start, int before, int count, CharSequence afterText) {
        final Skorostpotokamassovaja main = (Skorostpotokamassovaja) this.target;

        // All twelve inputs must be empty after this edit before the twelve outputs are cleared.
        boolean allEmpty = main.unitInput0.getText().length() == 0
                && main.unitInput1.getText().length() == 0
                && main.unitInput2.getText().length() == 0
                && main.unitInput3.getText().length() == 0
                && main.unitInput4.getText().length() == 0
                && main.unitInput5.getText().length() == 0
                && main.unitInput6.getText().length() == 0
                && main.unitInput7.getText().length() == 0
                && main.unitInput8.getText().length() == 0
                && main.unitInput9.getText().length() == 0
                && main.unitInput10.getText().length() == 0
                && main.unitInput11.getText().length() == 0;

        if (allEmpty) {
            main.unitOutput0.setText("");
            main.unitOutput1.setText("");
            main.unitOutput2.setText("");
            main.unitOutput3.setText("");
            main.unitOutput4.setText("");
            main.unitOutput5.setText("");
            main.unitOutput6.setText("");
            main.unitOutput7.setText("");
            main.unitOutput8.setText("");
            main.unitOutput9.setText("");
            main.unitOutput10.setText("");
            main.unitOutput11.setText("");
        }
        try {
            // inputValue is the only value stored; a failed parse keeps the previous one and skips
            // the conversion.
            main.inputValue =
                    Double.parseDouble(afterText.toString());

            Skorostpotokamassovaja.convertFromFocusedField(main);

            // Twelve focus tests, each emptying the eleven other inputs; listing unitInput3 before
            // unitInput2 in some blocks does not change which inputs end up empty.
            if (main.unitInput0.hasFocus()) {
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput2.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput1.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput3.setText("");
                main.unitInput2.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput2.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput3.setText("");
                main.unitInput1.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput3.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput4.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput5.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput6.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput7.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput8.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput9.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput10.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput10.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput11.setText("");
            }

            if (main.unitInput11.hasFocus()) {
                main.unitInput0.setText("");
                main.unitInput2.setText("");
                main.unitInput1.setText("");
                main.unitInput3.setText("");
                main.unitInput4.setText("");
                main.unitInput5.setText("");
                main.unitInput6.setText("");
                main.unitInput7.setText("");
                main.unitInput8.setText("");
                main.unitInput9.setText("");
                main.unitInput10.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 19: ten inputs from secondsInput to hourRateInput, and ten outputs from secondsOutput
     * to centuriesOutput.
     */
    private final void updateVolumeFlowRate(int start, int before, int count, CharSequence afterText) {
        final Skorostpotokaobemnaja main = (Skorostpotokaobemnaja) this.target;

        // The ten outputs clear only when this edit leaves all ten inputs empty.
        boolean allEmpty =
                main.secondsInput.getText().length() == 0 &&
                        main.minutesInput.getText().length() == 0 &&
                        main.hoursInput.getText().length() == 0 &&
                        main.daysInput.getText().length() == 0 &&
                        main.weeksInput.getText().length() == 0 &&
                        main.millisecondsInput.getText().length() == 0 &&
                        main.yearsInput.getText().length() == 0 &&
                        main.secondsRateInput.getText().length() == 0 &&
                        main.minuteRateInput.getText().length() == 0 &&
                        main.hourRateInput.getText().length() == 0;

        if (allEmpty) {
            main.secondsOutput.setText("");
            main.minutesOutput.setText("");
            main.hoursOutput.setText("");
            main.daysOutput.setText("");
            main.yearsOutput.setText("");
            main.millisecondsOutput.setText("");
            main.minuteMillisOutput.setText("");
            main.hourMillisOutput.setText("");
            main.dayMillisOutput.setText("");
            main.centuriesOutput.setText("");
        }

        try {
            // inputValue takes the edited input's full number; a failed parse leaves it and the
            // results unchanged.
            main.inputValue =
                    Double.parseDouble(afterText.toString());

            // convertFromFocus takes only the screen, so inputValue has to be stored first.
            Skorostpotokaobemnaja.convertFromFocus(main);
            // Ten focus tests, each emptying the nine other inputs.
            if (main.secondsInput.hasFocus()) {
                main.minutesInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.daysInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.minutesInput.hasFocus()) {
                main.secondsInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.daysInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.hoursInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.weeksInput.setText("");
                main.daysInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.daysInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.weeksInput.setText("");
                main.hoursInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.weeksInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.millisecondsInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.yearsInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.millisecondsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.secondsRateInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.minuteRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.minuteRateInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.hourRateInput.setText("");
            }

            if (main.hourRateInput.hasFocus()) {
                main.secondsInput.setText("");
                main.minutesInput.setText("");
                main.daysInput.setText("");
                main.hoursInput.setText("");
                main.weeksInput.setText("");
                main.millisecondsInput.setText("");
                main.yearsInput.setText("");
                main.secondsRateInput.setText("");
                main.minuteRateInput.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 20: five inputs from inputWeeks to inputSeconds, with five matching outputs.
     */
    private final void updateRotationSpeed(int start, int before, int count, CharSequence afterText) {
        final Skorostvrawenija main = (Skorostvrawenija) this.target;

        // The five outputs clear only when this edit leaves all five inputs empty.
        boolean allEmpty = main.inputWeeks.getText().length() == 0
                && main.inputDays.getText().length() == 0
                && main.inputHours.getText().length() == 0
                && main.inputMinutes.getText().length() == 0
                && main.inputSeconds.getText().length() == 0;

        if (allEmpty) {
            main.outputWeeks.setText("");
            main.outputDays.setText("");
            main.outputHours.setText("");
            main.outputMinutes.setText("");
            main.outputSeconds.setText("");
        }

        try {
            // A failed parse, such as a lone "-", keeps inputValue and skips the conversion; the
            // results then still show the last complete number.
            main.inputValue = Double.parseDouble(afterText.toString());

            // Takes only the screen, so it runs after inputValue is stored.
            Skorostvrawenija.convertFromFocusedField(main);

            // Five focus tests; the matching one empties the other four inputs.
            if (main.inputWeeks.hasFocus()) {
                main.inputDays.setText("");
                main.inputHours.setText("");
                main.inputMinutes.setText("");
                main.inputSeconds.setText("");
            }

            if (main.inputDays.hasFocus()) {
                main.inputWeeks.setText("");
                main.inputHours.setText("");
                main.inputMinutes.setText("");
                main.inputSeconds.setText("");
            }

            if (main.inputHours.hasFocus()) {
                main.inputWeeks.setText("");
                main.inputDays.setText("");
                main.inputMinutes.setText("");
                main.inputSeconds.setText("");
            }

            if (main.inputMinutes.hasFocus()) {
                main.inputWeeks.setText("");
                main.inputDays.setText("");
                main.inputHours.setText("");
                main.inputSeconds.setText("");
            }

            if (main.inputSeconds.hasFocus()) {
                main.inputWeeks.setText("");
                main.inputDays.setText("");
                main.inputHours.setText("");
                main.inputMinutes.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 21: five inputs from inputOhms to inputTeraohms, and five outputs.
     */
    private final void updateResistance(int start, int before, int count, CharSequence afterText) {
        final Soprotivlenie main = (Soprotivlenie) this.target;

        // Calls length() on the inputs themselves, which gives the same count as
        // getText().length().
        boolean allEmpty = main.inputOhms.length() == 0
                && main.inputKiloohms.length() == 0
                && main.inputMegaohms.length() == 0
                && main.inputGigaohms.length() == 0
                && main.inputTeraohms.length() == 0;

        if (allEmpty) {
            main.outputOhms.setText("");
            main.outputKiloohms.setText("");
            main.outputMegaohms.setText("");
            main.outputGigaohms.setText("");
            main.outputTeraohms.setText("");
            // Returning here means empty text never reaches the parse, so emptying the last input
            // clears the outputs without an exception; the other helpers parse "" and swallow the
            // failure instead.
            return;
        }

        // Only NumberFormatException is caught, and it is logged. Any other exception raised in
        // this try, including one from convertFromFocusedField, leaves onTextChanged. Partial text such as
        // "-" or "." lands in the catch and prints a stack trace on every such keystroke.
        try {
            main.inputValue = Double.parseDouble(afterText.toString());

            // Runs only after a successful parse, once inputValue holds the new number.
            Soprotivlenie.convertFromFocusedField(main);

            // An else-if chain: only the first focused input in the order ohms, kiloohms,
            // megaohms, gigaohms, teraohms has the others emptied, the same outcome as separate
            // ifs since focus sits in at most one input.
            if (main.inputOhms.hasFocus()) {
                main.inputKiloohms.setText("");
                main.inputMegaohms.setText("");
                main.inputGigaohms.setText("");
                main.inputTeraohms.setText("");
            } else if (main.inputKiloohms.hasFocus()) {
                main.inputOhms.setText("");
                main.inputMegaohms.setText("");
                main.inputGigaohms.setText("");
                main.inputTeraohms.setText("");
            } else if (main.inputMegaohms.hasFocus()) {
                main.inputOhms.setText("");
                main.inputKiloohms.setText("");
                main.inputGigaohms.setText("");
                main.inputTeraohms.setText("");
            } else if (main.inputGigaohms.hasFocus()) {
                main.inputOhms.setText("");
                main.inputKiloohms.setText("");
                main.inputMegaohms.setText("");
                main.inputTeraohms.setText("");
            } else if (main.inputTeraohms.hasFocus()) {
                main.inputOhms.setText("");
                main.inputKiloohms.setText("");
                main.inputMegaohms.setText("");
                main.inputGigaohms.setText("");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 22: four inputs, celsiusInput, fahrenheitInput, kelvinInput and reaumurInput, with four
     * outputs.
     */
    private final void updateTemperature(int start, int before, int count, CharSequence afterText) {
        final Temperatura main = (Temperatura) this.target;

        // The four outputs clear only when this edit leaves all four inputs empty.
        boolean allEmpty =
                main.celsiusInput.getText().length() == 0 &&
                        main.fahrenheitInput.getText().length() == 0 &&
                        main.kelvinInput.getText().length() == 0 &&
                        main.reaumurInput.getText().length() == 0;

        if (allEmpty) {
            main.celsiusOutput.setText("");
            main.fahrenheitOutput.setText("");
            main.kelvinOutput.setText("");
            main.reaumurOutput.setText("");
        }

        try {
            // All four values receive the same number. Negative entries are valid, so "-40" stores
            // -40.0 four times, while a half-typed "-" fails and keeps the previous values and
            // results.
            main.inputCelsius =
                    Double.parseDouble(afterText.toString());

            main.inputFahrenheit =
                    Double.parseDouble(afterText.toString());

            main.inputKelvin =
                    Double.parseDouble(afterText.toString());

            main.inputReaumur =
                    Double.parseDouble(afterText.toString());

            // Takes only the screen, so it runs after the four values are stored.
            Temperatura.convertFromFocusedField(main);

            // Four focus tests, each emptying the other three inputs.
            if (main.celsiusInput.hasFocus()) {
                main.fahrenheitInput.setText("");
                main.kelvinInput.setText("");
                main.reaumurInput.setText("");
            }

            if (main.fahrenheitInput.hasFocus()) {
                main.celsiusInput.setText("");
                main.kelvinInput.setText("");
                main.reaumurInput.setText("");
            }

            if (main.kelvinInput.hasFocus()) {
                main.fahrenheitInput.setText("");
                main.reaumurInput.setText("");
                main.celsiusInput.setText("");
            }

            if (main.reaumurInput.hasFocus()) {
                main.fahrenheitInput.setText("");
                main.kelvinInput.setText("");
                main.celsiusInput.setText("");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 23: nine inputs from centuriesField to secondsField, each paired with a text output
     * from centuriesText to secondsText.
     */
    private final void updateTime(int start, int before, int count, CharSequence afterText) {
        final Time main = (Time) this.target;

        // The nine outputs clear only when this edit leaves all nine inputs empty.
        boolean allEmpty = main.centuriesField.getText().length() == 0 &&
                main.decadesField.getText().length() == 0 &&
                main.yearsField.getText().length() == 0 &&
                main.monthsField.getText().length() == 0 &&
                main.weeksField.getText().length() == 0 &&
                main.daysField.getText().length() == 0 &&
                main.hoursField.getText().length() == 0 &&
                main.minutesField.getText().length() == 0 &&
                main.secondsField.getText().length() == 0;

        if (allEmpty) {
            main.centuriesText.setText("");
            main.decadesText.setText("");
            main.yearsText.setText("");
            main.monthsText.setText("");
            main.weeksText.setText("");
            main.daysText.setText("");
            main.hoursText.setText("");
            main.minutesText.setText("");
            main.secondsText.setText("");
        }
        try {
            // Nine value fields get the same number, inputSeconds before inputMinutes; that order
            // has no effect, since every parse reads the same text.
            main.inputCenturies =
                    Double.parseDouble(afterText.toString());

            main.inputDecades =
                    Double.parseDouble(afterText.toString());

            main.inputYears =
                    Double.parseDouble(afterText.toString());

            main.inputMonths =
                    Double.parseDouble(afterText.toString());

            main.inputWeeks =
                    Double.parseDouble(afterText.toString());

            main.inputDays =
                    Double.parseDouble(afterText.toString());

            main.inputHours =
                    Double.parseDouble(afterText.toString());

            main.inputSeconds =
                    Double.parseDouble(afterText.toString());

            main.inputMinutes =
                    Double.parseDouble(afterText.toString());

            // Takes only the screen, so it runs after all nine values are stored.
            Time.convertFromFocusedField(main);

            // Nine focus tests, each emptying the eight other inputs.
            if (main.centuriesField.hasFocus()) {
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.decadesField.hasFocus()) {
                main.centuriesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.yearsField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.monthsField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.weeksField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.daysField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.hoursField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.minutesField.setText("");
                main.secondsField.setText("");
            }

            if (main.minutesField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.secondsField.setText("");
            }

            if (main.secondsField.hasFocus()) {
                main.centuriesField.setText("");
                main.decadesField.setText("");
                main.yearsField.setText("");
                main.monthsField.setText("");
                main.weeksField.setText("");
                main.daysField.setText("");
                main.hoursField.setText("");
                main.minutesField.setText("");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 24: seven inputs from turnsInput to arcsecondsInput, and seven outputs.
     */
    private final void updateAngle(int start, int before, int count, CharSequence afterText) {
        final Ugol main = (Ugol) this.target;

        // The seven outputs clear only when this edit leaves all seven inputs empty.
        boolean allEmpty =
                main.turnsInput.getText().length() == 0 &&
                        main.sextantsInput.getText().length() == 0 &&
                        main.radiansInput.getText().length() == 0 &&
                        main.degreesInput.getText().length() == 0 &&
                        main.gradsInput.getText().length() == 0 &&
                        main.arcminutesInput.getText().length() == 0 &&
                        main.arcsecondsInput.getText().length() == 0;

        if (allEmpty) {
            main.turnsOutput.setText("");
            main.sextantsOutput.setText("");
            main.radiansOutput.setText("");
            main.degreesOutput.setText("");
            main.gradsOutput.setText("");
            main.arcminutesOutput.setText("");
            main.arcsecondsOutput.setText("");
        }

        try {

            // baseValue is the only value stored; "3.14159" arrives as 3.14159 whichever of the
            // seven inputs holds focus.
            main.baseValue = Double.parseDouble(afterText.toString());

            // Takes only the screen, so it runs after baseValue is stored and before any input is
            // emptied.
            Ugol.convertFromFocusedField(main);

            // Seven focus tests; the matching block empties the other six inputs.
            if (main.turnsInput.hasFocus()) {
                main.sextantsInput.setText("");
                main.radiansInput.setText("");
                main.degreesInput.setText("");
                main.gradsInput.setText("");
                main.arcminutesInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.sextantsInput.hasFocus()) {
                main.turnsInput.setText("");
                main.radiansInput.setText("");
                main.degreesInput.setText("");
                main.gradsInput.setText("");
                main.arcminutesInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.radiansInput.hasFocus()) {
                main.turnsInput.setText("");
                main.sextantsInput.setText("");
                main.degreesInput.setText("");
                main.gradsInput.setText("");
                main.arcminutesInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.degreesInput.hasFocus()) {
                main.turnsInput.setText("");
                main.sextantsInput.setText("");
                main.radiansInput.setText("");
                main.gradsInput.setText("");
                main.arcminutesInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.gradsInput.hasFocus()) {
                main.turnsInput.setText("");
                main.sextantsInput.setText("");
                main.radiansInput.setText("");
                main.degreesInput.setText("");
                main.arcminutesInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.arcminutesInput.hasFocus()) {
                main.turnsInput.setText("");
                main.sextantsInput.setText("");
                main.radiansInput.setText("");
                main.degreesInput.setText("");
                main.gradsInput.setText("");
                main.arcsecondsInput.setText("");
            }

            if (main.arcsecondsInput.hasFocus()) {
                main.turnsInput.setText("");
                main.sextantsInput.setText("");
                main.radiansInput.setText("");
                main.degreesInput.setText("");
                main.gradsInput.setText("");
                main.arcminutesInput.setText("");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Mode 25: five inputs, Itogo, Visota, Dlina, shirina and Tulicy; five outputs, Tvnutri,
     * KolTv, OstTech, mega and gigabit.
     */
    private final void updateAcceleration(int start, int before, int count, CharSequence afterText) {
        final Uskorenie main = (Uskorenie) this.target;

        // The five outputs clear only when this edit leaves all five inputs empty.
        boolean allEmpty =
                main.Itogo.getText().length() == 0 &&
                        main.Visota.getText().length() == 0 &&
                        main.Dlina.getText().length() == 0 &&
                        main.shirina.getText().length() == 0 &&
                        main.Tulicy.getText().length() == 0;

        if (allEmpty) {
            main.Tvnutri.setText("");
            main.KolTv.setText("");
            main.OstTech.setText("");
            main.mega.setText("");
            main.gigabit.setText("");
        }
        try {
            // Three values receive the same number. The first failed parse leaves all three
            // unchanged and skips convertFromFocusedField.
            main.kmInput =
                    Double.parseDouble(afterText.toString());

            main.metreInput =
                    Double.parseDouble(afterText.toString());

            main.subMetreInput =
                    Double.parseDouble(afterText.toString());

            // Runs once kmInput, metreInput and subMetreInput hold the new number.
            Uskorenie.convertFromFocusedField(main);

            // Five focus tests, each emptying the other four inputs.
            if (main.Itogo.hasFocus()) {
                main.Visota.setText("");
                main.Dlina.setText("");
                main.shirina.setText("");
                main.Tulicy.setText("");
            }

            if (main.Visota.hasFocus()) {
                main.Itogo.setText("");
                main.Dlina.setText("");
                main.shirina.setText("");
                main.Tulicy.setText("");
            }

            if (main.Dlina.hasFocus()) {
                main.Itogo.setText("");
                main.Visota.setText("");
                main.shirina.setText("");
                main.Tulicy.setText("");
            }

            if (main.shirina.hasFocus()) {
                main.Itogo.setText("");
                main.Visota.setText("");
                main.Dlina.setText("");
                main.Tulicy.setText("");
            }

            if (main.Tulicy.hasFocus()) {
                main.Itogo.setText("");
                main.Visota.setText("");
                main.Dlina.setText("");
                main.shirina.setText("");
            }
        } catch (Exception ignored) {
        }
    }
}
