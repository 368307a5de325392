document.body.append("ad");
