#!/usr/bin/env bash
# Arranca la aplicación: MariaDB, el archivo contador de folios, GreenMail (SMTP en localhost:3025,
# POP3 en localhost:3110) y Jetty en http://localhost:8080/. Ctrl-C detiene Jetty y GreenMail.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/basedatos.sh
folio=$(sed -n 's/^rutaFolio=//p' src/main/resources/archivo.properties)
mkdir -p "$(dirname "$folio")"
[ -f "$folio" ] || echo "0-$(date +%y)" > "$folio"
mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.pop3 -jar target/greenmail-standalone-1.6.15.jar &
greenmail=$!
trap 'kill $greenmail' EXIT
mvn -B jetty:run
