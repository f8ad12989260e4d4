#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts the classes of every unpacked AAR on the class
# path (target/classes, test-only AARs in target/test-classes), and runs Debian's aapt over the
# app's res/ and the AARs' res/ to make R (the app's and each library's) and the resources apk
# that Robolectric loads in binary mode (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rdir=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$rdir"

# Each AAR (copied by Maven to target/aar and target/aar-test) is unpacked once; its classes.jar
# and libs/*.jar go to target/aar-classes (target/aar-test-classes), copied onto the class path.
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  case "$aar" in "$target"/aar-test/*) out=$target/aar-test-classes ;; *) out=$target/aar-classes ;; esac
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
  done
  touch "$dir/.unpacked"
done
[ -d "$target/aar-classes" ] && cp -ru "$target/aar-classes/." "$target/classes/"
[ -d "$target/aar-test-classes" ] && cp -ru "$target/aar-test-classes/." "$target/test-classes/"

# Library resources: a copy, with the attributes that Debian's framework-res (API 29) lacks taken out.
libres=$target/aar-res
rm -rf "$libres"; mkdir -p "$libres"
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$libres/$name"
    res_args+=(-S "$libres/$name")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
grep -rlE 'android:lStar' "$libres" 2>/dev/null | xargs -r sed -i -E 's/ android:lStar="[^"]*"//g; /<item name="android:lStar">/d; /<attr name="android:lStar"\/>/d'
# aapt v1 reads an id only in its <item type="id"> form.
grep -rl '<id name=' "$libres" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=wl.ukrainske.tv
PROPS
