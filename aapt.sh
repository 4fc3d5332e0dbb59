#!/bin/bash
# Called by the build with the AARs: unpacks them (their classes into target/classes), then
# makes R for the app and for each AAR with resources, and target/app.apk, with Debian's aapt.
set -e
cd target
mkdir -p aar gen classes
res= pkgs=
for a in "$@"; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] || continue
  v=$d/res/values/values.xml
  [ ! -f "$v" ] || sed -i -E 's/<id name=/<item type="id" name=/g; /android:lStar/d' "$v"
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
javac -nowarn -d classes $(find gen -name R.java)
