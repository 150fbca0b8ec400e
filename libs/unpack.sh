#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: each one's classes.jar into target/classes, its res and
# AndroidManifest.xml into target/aar/<name>/. Also builds target/lstar.apk, a tiny "android" package that declares
# android:lStar (API 31), which core 1.9.0 uses and the API 29 framework-res that aapt reads lacks.
set -e
cd "$(dirname "$0")/target"
rm -rf aar lstar && mkdir -p aar classes lstar/res/values
for f in aars/*.aar; do
	d=aar/$(basename "$f" .aar)
	unzip -q -o "$f" -d "$d"
	if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d classes -x 'META-INF/*'; fi
	# aapt 1 rejects <id name="x"/> ("Found tag id where item is expected")
	if [ -d "$d/res" ]; then find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +; fi
done
cat > lstar/AndroidManifest.xml <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > lstar/res/values/attrs.xml <<'XML'
<resources>
	<attr name="lStar" format="float"/>
	<public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M lstar/AndroidManifest.xml -S lstar/res -F lstar.apk
