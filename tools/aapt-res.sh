#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aar/<scope>/. It
#  1. explodes each AAR; classes.jar (+ libs/*.jar) go into target/classes (compile/runtime
#     scope) or target/test-classes (test scope), so javac and surefire see them;
#  2. patches aapt2-only syntax in the AARs' res/ so that aapt v1 accepts it;
#  3. runs Debian's aapt v1 on src/main/res + every AAR's res/ against framework-res.apk
#     (API 29) -> target/generated-sources/aapt/**/R.java (app + each library package)
#     and target/resources.ap_ (resources.arsc + compiled XML + binary manifest + src/main/assets);
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install -y aapt android-framework-res   (unzip, sed, find: base system)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt
X=$T/aar-x
rm -rf "$GEN" "$X"; mkdir -p "$GEN" "$T/classes" "$T/test-classes"

# 1. explode AARs
explode() { # $1 = scope dir under target/aar, $2 = exploded dir, $3 = class output dir
  local a d j
  for a in "$T/aar/$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$2/$(basename "$a" .aar)"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$3"
    done
  done
  return 0
}
explode compile "$X/main" "$T/classes"
explode runtime "$X/main" "$T/classes"
explode test    "$X/test" "$T/test-classes"

# 2. aapt2-only syntax -> aapt v1 syntax (AARs' res/ are raw sources, written for aapt2)
#   values: <id name="x"/>                      -> <item type="id" name="x"/>
#           <attr format="f" name="android:x"/> -> <attr name="android:x"/> (can't redefine framework attrs)
#           <dimen name="x">30%</dimen>         -> <item name="x" type="dimen" format="fraction">30%</item>
#   others: "@id/x" forward references          -> "@+id/x"
find "$X/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$X/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
# Opt-in (needed for material >= 1.6.0): drop -v30+ resource dirs, which reference API 30+
# framework resources that API-29 framework-res lacks (loses e.g. Material You dynamic colours).
if [ "${AAPT_DROP_V30:-false}" = true ]; then
  find "$X/main" -mindepth 3 -maxdepth 3 -path '*/res/*' -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
fi

# 3. aapt: app res first (first -S wins), then libraries; R.java for each library package with symbols
S=(-S src/main/res); PKGS=()
for d in "$X"/main/*/; do
  [ -d "${d}res" ] && S+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && { [ -s "${d}R.txt" ] || [ ! -f "${d}R.txt" ]; }; then PKGS+=("$p"); fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${S[@]}" "${A[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"

# 4. Robolectric "build system" config: RobolectricTestRunner loads
#    /com/android/tools/test_config.properties from the test class path (4.18.1 reads only these 3 keys)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
PROPS
