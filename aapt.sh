#!/bin/sh
# Run by Maven (antrun, generate-sources): unpacks the AARs' classes and makes R and
# target/classes/resources.ap_ with Debian's aapt2 (see README.md).
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-zips $T/generated-sources/r
mkdir -p $T/aar $T/res-zips $T/classes $T/test-classes $T/generated-sources/r
LIBS=""
PKGS=com.media.viewer
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/res-zips/$n.zip
    LIBS="$LIBS -R $T/res-zips/$n.zip"
  fi
  PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
for a in $T/test-aars/*.aar; do
  if [ ! -f "$T/aars/$(basename "$a")" ]; then
    d=$T/aar/test-$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/test-classes -x 'META-INF/*'; fi
  fi
done
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml -o $T/classes/resources.ap_ \
  --java $T/generated-sources/r --auto-add-overlay $LIBS -R $T/res-zips/app.zip --extra-packages $PKGS
