#!/bin/sh
# Starts the stand-in server for the app's backends (development only; see the README section "Stand-in server").
# Compiles stubs/server/src into target/server and serves HTTP and HTTPS on 127.0.0.1 with the throwaway key and
# certificate that the build made in target/server (build/prepare.py; the app's runs trust it through the trust
# store settings in pom.xml's argLine).
# Ports: HTTP_PORT (default 80) and HTTPS_PORT (default 443); the app's URLs name no port, so its runs need 80/443.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
OUT="$ROOT/target/server"
[ -f "$OUT/server.p12" ] || { echo "no $OUT/server.p12: build first (mvn -o generate-sources)" >&2; exit 1; }
mkdir -p "$OUT/classes"
javac -d "$OUT/classes" "$HERE"/src/*.java
exec java -Dserver.keystore="$OUT/server.p12" -Dserver.keystore.password=changeit -cp "$OUT/classes" Server "${HTTP_PORT:-80}" "${HTTPS_PORT:-443}" "${DATA_DIR:-$HERE/data}"
