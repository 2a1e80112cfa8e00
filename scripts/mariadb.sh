#!/usr/bin/env bash
# Installs MariaDB from Debian's packages if it is missing, starts it, and creates the app's
# database, user and tables. Safe to run again. The names match application.properties.
set -euo pipefail
DB_NAME=${DB_NAME:-app}
DB_USER=${DB_USER:-app}
DB_PASSWORD=${DB_PASSWORD:-app}
here=$(cd "$(dirname "$0")" && pwd)

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    service mariadb start >/dev/null
    for _ in $(seq 30); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

# root works over the socket only; the app's user gets a password for TCP
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
SQL
mariadb -h 127.0.0.1 -u "$DB_USER" -p"$DB_PASSWORD" "$DB_NAME" < "$here/../app-mapper/src/main/resources/db/schema.sql"
echo "MariaDB ready: database $DB_NAME, user $DB_USER on 127.0.0.1:3306"
