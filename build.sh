#!/bin/sh -e
# Builds the app, starts MainActivity under Robolectric and runs its test.
npm install
mvn -q dependency:copy-dependencies
t=$PWD/target c=node_modules/@capacitor/android/capacitor/src/main
rm -rf $t/aar $t/gen $t/classes; mkdir -p $t/aar $t/gen $t/classes/com/android/tools
cp=$(ls $t/dependency/*.jar | tr '\n' :) res= pk=
for a in $t/dependency/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -q $a -d $d
  cp=$cp$d/classes.jar:
  [ -d $d/res ] || continue
  sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
  res="$res -S $d/res" pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S $c/res $res -A src/main/assets -A $c/assets \
  -I $t/dependency/android-all-*.jar -F $t/app.ap_ -J $t/gen --custom-package com.getcapacitor.android --extra-packages ${pk#:}
javac -nowarn -d $t/classes -cp $cp $(find src $c/java $t/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/app.ap_ \
  > $t/classes/com/android/tools/test_config.properties
java -cp $t/classes:$cp org.junit.runner.JUnitCore com.valtaro.owner.MainActivityTest
