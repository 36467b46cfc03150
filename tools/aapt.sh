#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copied to target/aar, rewrites the aapt2-only forms in their
# resources, and links the app's and the libraries' resources with Debian's aapt into R.java
# (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
set -e
cd "$(dirname "$0")/../target"
for f in aar/*.aar; do d=${f%.aar}; if [ ! -d $d ] || [ $f -nt $d ]; then rm -rf $d; mkdir -p $d; (cd $d && jar xf ../$(basename $f)); fi; done
for f in aar/*/res/values*/*.xml; do sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' $f; done
for f in aar/*/res/layout*/*.xml; do [ -f $f ] && sed -i 's/"@id\//"@+id\//g' $f; done
S=""; PK=""
for d in aar/*; do [ -d $d/res ] || continue; S="$S -S $d/res"; PK="$PK:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; done
rm -rf generated-sources/r; mkdir -p generated-sources/r
aapt package -f -m -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  --auto-add-overlay --extra-packages ${PK#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
mkdir -p test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=calculate.willmaze.ru.build_calculate\n' \
  "$PWD/resources.ap_" "$(cd ..; pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
