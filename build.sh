#!/bin/bash
# Builds Capacitor from npm, links all resources with aapt, runs the tests.
set -e
which aapt || (apt-get update && apt-get install -y aapt)
npm i --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/{aar,gen}
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp
for a in $(tr : '\n' <target/cp | grep aar$); do
  d=target/aar/${a##*/}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S+=" -S $d/res"; P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $(tr : '\n' <target/cp | grep android-all) \
  -S $C/res $S -A src/main/assets -A $C/assets -J target/gen -F target/app.apk \
  --custom-package com.getcapacitor.android --extra-packages ${P:1}
javac -d target/classes -cp target/classes:$(cat target/cp) $(find $C/java target/gen -name '*.java')
mvn test
