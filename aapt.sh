#!/bin/sh
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to $T/aar/<scope>/*.aar.
# Unpacks each AAR, puts its classes.jar (+ libs/*.jar) on the classpath (compile AARs -> target/classes,
# test AARs -> target/test-classes), and runs aapt over src/main/res + every AAR's res/ folder, generating
# R.java for the app and for every library package that has resources, plus the resource apk for Robolectric.
set -eu
T=$1
S=""; P=""
for aar in "$T"/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  case "$aar" in */aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ "$out" = "$T/classes" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S \
  --extra-packages "${P#:}" \
  -J "$T/generated-sources/r" \
  -F "$T/app-res.apk"
