#!/usr/bin/env bash
# Instala MariaDB desde los paquetes de Debian si falta, lo arranca y crea la base y el usuario
# que nombra src/main/resources/hibernate.cfg.xml. Volver a correrlo no cambia nada.
set -euo pipefail
cfg="$(dirname "$0")/../src/main/resources/hibernate.cfg.xml"
valor() { sed -n "s|.*name=\"hibernate.connection.$1\">\([^<]*\)<.*|\1|p" "$cfg"; }
base=$(valor url | sed 's|.*/||')
usuario=$(valor username)
clave=$(valor password)
if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  service mariadb start
fi
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$base\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '$usuario'@'localhost' IDENTIFIED BY '$clave';
CREATE USER IF NOT EXISTS '$usuario'@'127.0.0.1' IDENTIFIED BY '$clave';
GRANT ALL PRIVILEGES ON \`$base\`.* TO '$usuario'@'localhost', '$usuario'@'127.0.0.1';
SQL
