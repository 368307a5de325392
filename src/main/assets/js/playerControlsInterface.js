// The player controls' page script: reports the page's video events to the app's
// PlayerControlsInterface bridge.
(function () {
  var bridge = window.PlayerControlsInterface;
  var video = document.querySelector('video');
  if (!bridge || !video || video.__zeusControls) return;
  video.__zeusControls = true;
  ['playing', 'pause', 'seeking', 'seeked', 'waiting'].forEach(function (name) {
    video.addEventListener(name, function () { bridge[name](); });
  });
  video.addEventListener('loadeddata', function () { bridge.loadedData(); });
  video.addEventListener('ratechange', function () { bridge.playbackRateChanged(video.playbackRate); });
  video.addEventListener('timeupdate', function () {
    var end = video.buffered.length ? video.buffered.end(video.buffered.length - 1) : 0;
    bridge.timeUpdate(video.currentTime, video.duration || 0, end, video.muted, video.volume);
  });
  bridge.attachSuccess();
})();
