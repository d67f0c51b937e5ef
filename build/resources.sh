#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, from the project folder):
# puts each unpacked AAR's classes.jar on the class path (target/classes; androidx.test's on the
# test class path), links src/main/res with every AAR's res/ through Debian's aapt into the R
# classes (target/generated-sources/r) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res_args=() packages=()
for file in $t/aar-files/*.aar; do
  aar=$t/aars/$(basename "$file" .aar)
  [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
  dest=$t/classes
  [ -f "$aar/classes.jar" ] && unzip -l "$aar/classes.jar" | grep -q " androidx/test/" && dest=$t/test-classes
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
