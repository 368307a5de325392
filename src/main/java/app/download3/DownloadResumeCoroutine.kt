package app.download3
