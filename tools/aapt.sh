#!/usr/bin/env bash
# Android part of the Maven build (run by the antrun step in pom.xml with the build folder as $1):
# - unpacks the AARs that Maven copied to target/aar-files and puts their classes on the class path (target/classes);
# - gives the app's res/ and each AAR's res/ to Debian's aapt, which writes R.java for the app and the
#   library packages and the resource package that Robolectric loads;
# - writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/libres"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  if [ ! -e "$T/libres/$n.done" ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" 
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" ; done
    if [ -d "$d/res" ]; then
      rm -rf "$T/libres/$n"; cp -r "$d/res" "$T/libres/$n"
      # folders for API 30 and later name framework resources that this aapt (API 29) lacks
      find "$T/libres/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$T/libres/$n" -name '*.xml' -print0 | xargs -0 python3 "$B/tools/fixres.py"
    fi
    touch "$T/libres/$n.done"
  fi
done
args=(); pkgs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [ -d "$T/libres/$n" ] && args+=(-S "$T/libres/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# every id that a public entry keeps is defined, whether or not a layout names it
mkdir -p "$T/gen-res/values"
{ echo '<resources>'; cat "$B"/src/main/res/values/*.xml | sed -n 's/.*<public type="id" name="\([^"]*\)".*/    <item type="id" name="\1"\/>/p' | sort -u; echo '</resources>'; } > "$T/gen-res/values/ids.xml"
args+=(-S "$T/gen-res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# the app's layouts may name an id before the view that defines it: aapt v1 wants @+id/ there
rm -rf "$T/app-res"; cp -r "$B/src/main/res" "$T/app-res"
find "$T/app-res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -S "$T/app-res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 python3 "$B/tools/fixr.py"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.braroza.food
PROPS
