#!/bin/sh
# Starts the stand-in server for the app's backends (development only; see the README section "Stand-in server").
# Compiles stubs/server/src into target/server, makes a throwaway TLS key and a certificate naming every host in
# stubs/server/hosts (keytool, into target/server; nothing of it is committed) and a trust store holding that
# certificate for the app's runs, then serves HTTP and HTTPS on 127.0.0.1.
# Ports: HTTP_PORT (default 80) and HTTPS_PORT (default 443); the app's URLs name no port, so its runs need 80/443.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
OUT="$ROOT/target/server"
PASS=changeit
mkdir -p "$OUT/classes"
javac -d "$OUT/classes" "$HERE"/src/*.java
if [ ! -f "$OUT/server.p12" ] || [ "$HERE/hosts" -nt "$OUT/server.p12" ]; then
    rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt"
    SAN=$(grep -v '^#' "$HERE/hosts" | tr ' ' '\n' | grep -v '^127\.' | grep . | sort -u | sed 's/^/dns:/' | paste -sd, -)
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 30 -dname "CN=stand-in server" \
        -ext "SAN=$SAN" -storetype PKCS12 -keystore "$OUT/server.p12" -storepass $PASS -keypass $PASS >/dev/null 2>&1
    keytool -exportcert -alias server -keystore "$OUT/server.p12" -storepass $PASS -rfc -file "$OUT/server.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -alias server -file "$OUT/server.crt" -storetype PKCS12 -keystore "$OUT/truststore.p12" -storepass $PASS >/dev/null 2>&1
fi
echo "app run settings: -Djdk.net.hosts.file=$HERE/hosts -Djavax.net.ssl.trustStore=$OUT/truststore.p12 -Djavax.net.ssl.trustStorePassword=$PASS -Djavax.net.ssl.trustStoreType=PKCS12 -Dremoteconfig.values=$HERE/data/remoteconfig.properties"
exec java -Dserver.keystore="$OUT/server.p12" -Dserver.keystore.password=$PASS -cp "$OUT/classes" Server "${HTTP_PORT:-80}" "${HTTPS_PORT:-443}" "${DATA_DIR:-$HERE/data}"
