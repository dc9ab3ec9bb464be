#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res/ to aapt), makes R with Debian's aapt
# and writes Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
root=$(pwd)
t="$root/target"
out="${RES_OUT:-$t}"   # RES_OUT: check the resources alone, writing R and the .ap_ elsewhere
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$out/generated-sources/r"
python3 build/public_ids.py
res_args=()
extra=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$t/android-link.jar" -J "$out/generated-sources/r" -F "$out/app.ap_" \
  --extra-packages "$joined"
[ "$out" = "$t" ] || exit 0
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
