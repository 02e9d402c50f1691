#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the AARs
# to target/aar (compile scope) and target/aar-test (test scope only).
#  - classes.jar of each AAR is unpacked into target/classes (test AARs: target/test-classes),
#    as Maven puts no AAR on a class path;
#  - app + library res/ are linked by aapt (v1) into target/app.ap_, with R.java for the app
#    and for every library package (--extra-packages) in target/generated-sources/r;
#  - Robolectric's com/android/tools/test_config.properties points at the .ap_ and the manifest.
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x/test $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES="-S src/main/res" PKGS=""
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && RES="$RES -S $d/res"
  PKGS="$PKGS:$(pkg $d/AndroidManifest.xml)"
done
for a in $T/aar-test/*.aar; do
  [ -f $a ] || continue
  unzip -qo $a classes.jar -d $T/aar-x/test
  unzip -qo $T/aar-x/test/classes.jar -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets -I $FW \
  -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOP
