#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and every unpacked AAR's res (libs/target/aar): R.java for the app and
# for each library package into target/generated-sources/r, the resource table target/resources.ap_, and the
# test_config.properties through which Robolectric finds them.
set -e
app=$(cd "$(dirname "$0")" && pwd); top=$(dirname "$app"); aars=$top/libs/target/aar
args=(); packages=()
for d in "$aars"/*/; do
	if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
	p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
	if [ -n "$p" ]; then packages+=("$p"); fi
done
mkdir -p "$app/target/generated-sources/r" "$app/target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
	-I "${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" -I "$top/libs/target/lstar.apk" \
	-J "$app/target/generated-sources/r" -F "$app/target/resources.ap_" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" 2>&1 | grep -v 'ResourceType W' || true
test "${PIPESTATUS[0]}" -eq 0
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$app/target/resources.ap_
android_custom_package=sk.o2.vyhody
PROPS
